/*
 * Holds one tab in a tab index: a title, an underline image and a clickable root layout. bindItem
 * sets the title, hides the underline and wires the root tap to OneTabClickListener, which
 * forwards the entry to the callback. setSelected is called separately to switch the tab between
 * selected and unselected styling.
 */
package com.dangdang.buy2.pintuan.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.pintuan.model.TabsResponse;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PinTuanOneTabIndexViewHolder extends RecyclerView.ViewHolder implements ItemBinder<TabsResponse.TabEntry, ResultCallback2> {
    public static ChangeQuickRedirect patchRedirect;
    private ConstraintLayout rootLayout;
    private TextView titleView;
    private ImageView lineView;

    @Override
    public final void bindItem(TabsResponse.TabEntry entry, ResultCallback2 callback, int i) {
        Class[] clsArr = {TabsResponse.TabEntry.class, ResultCallback2.class, Integer.TYPE};
        if (PatchProxy.proxy(new Object[]{entry, callback, new Integer(i)}, this, patchRedirect, false, 17708, clsArr, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(entry.getTitle());
        // Hiding the underline here resets a recycled tab, because setSelected(false) does not
        // hide it.
        lineView.setVisibility(View.GONE);
        rootLayout.setOnClickListener(new OneTabClickListener(this, callback, entry));
    }

    public PinTuanOneTabIndexViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        lineView = itemView.findViewById(R.id.line);
        rootLayout = itemView.findViewById(R.id.root_view);
    }

    public final void setSelected(boolean z) {
        Class[] clsArr = {Boolean.TYPE};
        // The boolean is passed to the patch proxy boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, patchRedirect, false, 17709, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // Selected shows the underline with #FF463C text at 16 sp. Unselected gives #7A7A7A text
        // at 14 sp and leaves the underline as it was.
        if (z) {
            lineView.setVisibility(View.VISIBLE);
            titleView.setTextColor(Color.parseColor("#FF463C"));
            titleView.setTextSize(16);
            return;
        }
        titleView.setTextColor(Color.parseColor("#7A7A7A"));
        titleView.setTextSize(14);
    }
}
