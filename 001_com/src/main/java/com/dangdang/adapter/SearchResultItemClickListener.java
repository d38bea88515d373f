package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.R;

/**
 * Click listener shared by a search result row and its add-cart button: the button adds the
 * product to the cart, the row opens the product.
 */
public final class SearchResultItemClickListener implements View.OnClickListener {
    final SearchResultAdapter adapter;

    SearchResultItemClickListener(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btn_add_cart) {
            SearchResultAdapter.onAddCartClick(adapter, view);
        } else {
            SearchResultAdapter.onProductClick(adapter, view);
        }
    }
}
