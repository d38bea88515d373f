/*
 * A RecyclerView holder for the footer row; it only wraps the given view, with no fields or
 * binding.
 */
package com.dangdang.buy2.categorysearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CategorySearchFooterViewHolder extends RecyclerView.ViewHolder {
    public CategorySearchFooterViewHolder(View itemView) {
        super(itemView);
    }
}
