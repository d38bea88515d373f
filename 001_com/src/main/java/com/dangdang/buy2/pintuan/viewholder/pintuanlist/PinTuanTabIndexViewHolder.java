/*
 * Binds one tab title in a tab index RecyclerView. The constructor finds the title and root views
 * once. bind sets the title, picks the selected or unselected background from
 * TabInfo.isSelected(), and attaches a PinTuanTabClickListener carrying the bound position.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanlist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.adapter.ItemClickable;
import com.dangdang.buy2.pintuan.a.ThemeColors;
import com.dangdang.buy2.pintuan.model.TabListResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PinTuanTabIndexViewHolder extends RecyclerView.ViewHolder implements ItemClickable<TabListResponse.TabInfo, ThemeColors.StyledView<TabListResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tagView;
    private ConstraintLayout rootView;
    public PinTuanTabIndexViewHolder(View itemView) {
        super(itemView);
        tagView = (TextView) itemView.findViewById(R.id.tag_layout);
        rootView = (ConstraintLayout) itemView.findViewById(R.id.root_view);
    }


    @Override
    public final void bind(TabListResponse.TabInfo item, ThemeColors.StyledView<TabListResponse> callback, int position) {
        // Nothing is bound when a Robust PatchProxy patch supports the call.
        if (PatchProxy.proxy(new Object[]{item, callback, position}, this, changeQuickRedirect, false, 21103, new Class[]{TabListResponse.TabInfo.class, ThemeColors.StyledView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        tagView.setText(item.getTitle());

        // Both branches set a background, so a recycled holder never shows the previous tab's
        // selection state.
        if (item.isSelected()) {
            rootView.setBackgroundResource(R.drawable.pintuan_index_background);
        } else {
            rootView.setBackgroundResource(R.drawable.pintuan_index_no_select_background);
        }


        // A new listener on each bind passes this bind's position. The callback may be null, which
        // the listener checks before using it.
        rootView.setOnClickListener(new PinTuanTabClickListener(this, callback, position));
    }
}
