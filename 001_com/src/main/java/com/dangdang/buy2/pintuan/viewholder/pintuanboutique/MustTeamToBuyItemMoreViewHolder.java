/*
 * An item binder whose bindItem ignores its data, parameter and position and leaves any views
 * unchanged.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.pintuan.a.ItemBinder;

public class MustTeamToBuyItemMoreViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    protected MustTeamToBuyItemMoreViewHolder() {
        super(null);
    }

    @Override
    public final void bindItem(Object itemData, Object param, int position) {

    }
}
