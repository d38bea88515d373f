/*
 * Binds a pile header row: its title text, whether the row is clickable and whether the "more"
 * label shows. bindPile keeps the pile in the pile field, so it stays reachable from the holder
 * after binding. The views are looked up once in the constructor and reused on every rebind.
 */
package com.dangdang.buy2.categorysearch;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConciseSecondPileLevelViewHolder extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    CategoryFirstLevelInfo.Pile pile;
    //所在context
    Context context;
    private LayoutInflater layoutInflater;
    //标题控件集
    // 标题
    private LinearLayout titleSpaceLayout;
    private TextView titleText;
    private TextView moreText;

    public ConciseSecondPileLevelViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        titleSpaceLayout = (LinearLayout) itemView.findViewById(R.id.rl_pile_title_space);
        titleText = (TextView) itemView.findViewById(R.id.tv_pile_title);
        moreText = (TextView) itemView.findViewById(R.id.iv_pile_title_more);
    }

    /**
     * isFirst reaches the click listener as 1 or 0, and desc is passed through unchanged.
     */
    public final void bindPile(CategoryFirstLevelInfo.Pile p, boolean isFirst, String desc) {
        if (PatchProxy.proxy(new Object[]{p, Byte.valueOf(isFirst ? (byte) 1 : 0), desc}, this, changeQuickRedirect, false, 6948, new Class[]{CategoryFirstLevelInfo.Pile.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pile = p;
        // The field is assigned before this check, so a null pile clears the stored pile but
        // leaves the views as last bound.
        if (pile == null) {
            return;
        }

        // Empty text and "-1" both mean no title and hide the whole header; the link matters only
        // when a title exists.
        if (!TextUtils.isEmpty(pile.pile_name) && !pile.pile_name.equals("-1")) {
            titleText.setText(pile.pile_name);
            if (!TextUtils.isEmpty(pile.pile_link_url) && !pile.pile_link_url.equals("-1")) {
                titleSpaceLayout.setOnClickListener(new PileTitleClickListener(this, isFirst ? 1 : 0, desc));
                moreText.setVisibility(View.VISIBLE);
            } else {
                // Clearing both the listener and the clickable flag undoes a handler from an
                // earlier bind of this recycled holder, because setOnClickListener also makes the
                // view clickable.
                titleSpaceLayout.setOnClickListener(null);
                titleSpaceLayout.setClickable(false);
                moreText.setVisibility(View.GONE);
            }
            titleSpaceLayout.setVisibility(View.VISIBLE);
        } else {
            titleText.setText("");
            titleSpaceLayout.setVisibility(View.GONE);
        }
    }

}
