package com.dangdang.helper;

import android.content.Context;

import com.dangdang.buy2.listener.ErrorListener;
import com.dangdang.model.CartProduct;
import com.dangdang.model.PromotionRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the cart state of one promotion page: the promotion type, its rule and the cart products
 * that take part in it. Messages for the page go to its ErrorListener.
 */
public final class CartHelper {

    private final Context context;
    private final ErrorListener errorListener;
    private int promotionType;
    private PromotionRule promotionRule;
    private final List<CartProduct> products = new ArrayList<>();

    public CartHelper(Context context, ErrorListener errorListener) {
        this.context = context;
        this.errorListener = errorListener;
    }

    /**
     * Replaces the kept state with the page's current promotion and cart products.
     */
    public final void updatePromotionProducts(int promotionType, PromotionRule promotionRule, List<CartProduct> cartProducts) {
        this.promotionType = promotionType;
        this.promotionRule = promotionRule;
        this.products.clear();
        if (cartProducts != null) {
            this.products.addAll(cartProducts);
        }
    }
}
