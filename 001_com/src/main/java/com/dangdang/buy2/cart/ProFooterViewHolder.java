/*
 * Plain view holder wrapping a footer item view with no bindings.
 */
package com.dangdang.buy2.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ProFooterViewHolder extends RecyclerView.ViewHolder {
    public ProFooterViewHolder(View itemView) {
        super(itemView);
    }
}
