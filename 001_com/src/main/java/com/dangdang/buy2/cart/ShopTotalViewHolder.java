/*
 * Fills the per-shop total row: the formatted shop total inside the also_price string, plus the
 * rule of the collected promotion.
 */
package com.dangdang.buy2.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.Promotion;

public class ShopTotalViewHolder extends RecyclerView.ViewHolder {

    private TextView descText;
    private TextView totalText;

    public ShopTotalViewHolder(View itemView) {
        super(itemView);
        descText = itemView.findViewById(R.id.shop_des_tv);
        totalText = itemView.findViewById(R.id.shop_total_tv);
    }

    public final void bind(Context context, CartProductEntity cartEntity) {
        if (cartEntity != null) {

            String totalPrice = PriceFormatter.getInstance().format(cartEntity.shopTotalMoney);

            totalText.setText(context.getString(R.string.also_price, totalPrice));

            Promotion promotion = cartEntity.collectPromotion;
            if (promotion != null) {
                // Cleared when there is no promotion, so a recycled row does not keep the previous
                // shop's rule. A null entity leaves both texts unchanged.
                descText.setText(promotion.promotionRule);
            } else {
                descText.setText("");
            }
        }
    }
}
