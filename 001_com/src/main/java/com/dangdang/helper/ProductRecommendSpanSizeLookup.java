/*
 * Gives two-column product items (productTopBotType 0) one span and every other item two, matching
 * the spacing rules in ProductRecommendItemDecoration.
 */
package com.dangdang.helper;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.buy2.product.adapter.ProductRecommendAdapter;
import com.dangdang.model.BaseProductInfo;

public class ProductRecommendSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private ProductRecommendAdapter adapter;

    public ProductRecommendSpanSizeLookup(ProductRecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItem(position).productTopBotType == 0 ? 1 : 2;
    }
}
