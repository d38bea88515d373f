/*
 * Satisfies the ItemClickable contract with a bind that ignores its item, callback and position,
 * so binding changes nothing.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.pintuan.adapter.ItemClickable;

public class ResultRecommendViewHolder extends RecyclerView.ViewHolder implements ItemClickable {

    @Override
    public final void bind(Object itemData, final Object callback, int position) {
    }

    protected ResultRecommendViewHolder() {
        super(null);
    }

}
