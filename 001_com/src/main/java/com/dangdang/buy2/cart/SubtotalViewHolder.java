/*
 * Fills the subtotal row of a promotion collection: the rule text, the collection price inside the
 * also_price string, and a label that puts the promotion title before the subtotal word when a
 * title exists.
 */
package com.dangdang.buy2.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CartProductEntity;

public class SubtotalViewHolder extends RecyclerView.ViewHolder {

    private TextView subtotalText;
    private TextView priceText;
    private TextView ruleText;

    public SubtotalViewHolder(View itemView) {
        super(itemView);
        subtotalText = itemView.findViewById(R.id.subtotal_text_tv);
        priceText = itemView.findViewById(R.id.collection_price_tv);
        ruleText = itemView.findViewById(R.id.collection_rule_tv);
    }

    public final void bind(Context mContext, CartProductEntity entity) {
        if (entity != null) {
            ruleText.setText(entity.collectPromotionRule);

            priceText.setText(mContext.getString(R.string.also_price, entity.collectionPrice));
            // For example, title "A" gives "A小计：", and an empty or missing title gives just "小计：".
            // A null entity leaves all three texts as they were.
            if (CommonUtils.isEmpty(entity.collectPromotionTitle)) {
                subtotalText.setText("小计：");
            } else {
                subtotalText.setText(entity.collectPromotionTitle + "小计：");
            }
        }
    }
}
