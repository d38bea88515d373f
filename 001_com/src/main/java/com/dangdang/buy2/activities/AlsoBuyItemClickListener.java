/*
 * A click listener that maps a grid position to the matching product in the list it was built
 * with, then hands that product to AlsoBuyActivity.openProduct.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.model.BaseProductInfo;

import java.util.List;

/** A tap on a product of the also-bought grid opens its product page. */
public final class AlsoBuyItemClickListener implements AdapterView.OnItemClickListener {
    final AlsoBuyActivity activity;
    final List<BaseProductInfo> products;

    AlsoBuyItemClickListener(AlsoBuyActivity activity, List<BaseProductInfo> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes products directly, so the grid's items must be in the same order as
        // this list; a position past its end throws IndexOutOfBoundsException.
        AlsoBuyActivity.openProduct(activity, products.get(position));
    }
}
