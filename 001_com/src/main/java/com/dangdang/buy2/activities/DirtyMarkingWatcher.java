/*
 * Text watcher that sets confirmExit on DeliveryAddActivity after any edit to its field. Only
 * afterTextChanged acts, and nothing here ever clears the flag.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 设置“脏数据”标记的监听器
 */
public final class DirtyMarkingWatcher implements TextWatcher {
    final DeliveryAddActivity activity;

    DirtyMarkingWatcher(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Set on every edit, even one that ends with the same text as before.
        activity.confirmExit = true;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
