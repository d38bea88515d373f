/*
 * Adapter item listener for the detail list that only keeps a reference to its fragment; it
 * declares no overrides of its own.
 */
package com.dangdang.business.product.fragment;

import com.dangdang.buy2.widget.recyclerview.AbstractIRecyclerAdapter;

public final class ProductDetailListener implements AbstractIRecyclerAdapter.ItemListener {
    /*===================================================================---- 常量和变量 ----========================================================*/

    final ProductDetailFragment productDetailFragment;

    /*===================================================================---- 函数 ----========================================================*/
    ProductDetailListener(ProductDetailFragment productDetailFragment) {
        // Created by ProductDetailFragment.loadData when it builds the adapter.
        this.productDetailFragment = productDetailFragment;
    }
}
