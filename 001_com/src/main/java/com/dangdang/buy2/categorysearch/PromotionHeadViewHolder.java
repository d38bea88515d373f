/*
 * Plain RecyclerView holder that only wraps the given item view, adding no fields or binding.
 */
package com.dangdang.buy2.categorysearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PromotionHeadViewHolder extends RecyclerView.ViewHolder {

    public PromotionHeadViewHolder(View itemView) {
        super(itemView);
    }
}
