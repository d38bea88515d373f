/*
 * Plain view holder wrapping a header item view with no bindings.
 */
package com.dangdang.buy2.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PromotionHeadViewHolder extends RecyclerView.ViewHolder {
    public PromotionHeadViewHolder(View itemView) {
        super(itemView);
    }
}
