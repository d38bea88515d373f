package com.dangdang.buy2.activities;

import com.dangdang.buy2.model.ModelStoreSearch.ModelStoreSearchItem;

/** A row's check box: its product joins or leaves the products bought together. */
public final class TogetherItemCallback implements ActivityProductTogether.ResultCallback {
    final ActivityProductTogether activity;

    TogetherItemCallback(ActivityProductTogether activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean flag, Object o) {
        ActivityProductTogether.updateSelection(activity, flag, (ModelStoreSearchItem) o);
    }
}
