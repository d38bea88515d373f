/*
 * Draws the separator row between cart groups and picks one of two looks depending on whether the
 * entity is a shop promotion.
 */
package com.dangdang.buy2.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.model.CartProductEntity;

public class DividerViewHolder extends RecyclerView.ViewHolder {

    private View topLine; // 顶部的线
    private View centerView; // 默认的分割视图

    public DividerViewHolder(View itemView) {
        super(itemView);
        topLine = itemView.findViewById(R.id.top_line);
        centerView = itemView.findViewById(R.id.center_view);
    }

    public final void bind(CartProductEntity cartEntity) {
        if (cartEntity != null) {
            // The two views are exclusive: shop promotions show only the top line, and other rows
            // only the centre view. A null entity leaves the previous state.
            topLine.setVisibility(cartEntity.isShopPromotion ? View.VISIBLE : View.GONE);
            centerView.setVisibility(cartEntity.isShopPromotion ? View.GONE : View.VISIBLE);
        }
    }
}
