/*
 * Watches edits to the price inputs and, after each change, replaces the price adapter's selection
 * with the typed range through FilterActivity.addInputPrice, then redraws the list.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final FilterActivity activity;

    /**
     * Only afterTextChanged does any work; this hook and onTextChanged are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    PriceTextWatcher(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Skipped while showLoading is false, which is how FilterResultProvider.onApply writes
        // prices without wiping the selection; also skipped when the adapter or its selection map
        // is null.
        if (!PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 3267, new Class[]{Editable.class}, Void.TYPE).isSupported && this.activity.priceAdapter != null && this.activity.priceAdapter.selectedPrices != null && this.activity.showLoading) {
            // Clearing comes first, so earlier selected prices are dropped before addInputPrice
            // runs.
            this.activity.priceAdapter.selectedPrices.clear();
            FilterActivity.addInputPrice(this.activity);
            this.activity.priceAdapter.notifyDataSetChanged();
        }
    }
}
