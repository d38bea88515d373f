/*
 * TextWatcher for CollectionActivity that forwards the new text to titleListener.onValue after
 * each change. This happens only while the activity's loadingMore flag is true and a listener is
 * set.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 输入内容变化后通知监听器
 */
public final class CollectionSearchWatcher implements TextWatcher {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CollectionActivity activity;

    CollectionSearchWatcher(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 2699, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both conditions are read on every change. Text typed while loadingMore is false is never
        // forwarded, even if the flag turns true later without a further edit.
        if (this.activity.loadingMore && this.activity.titleListener != null) {
            this.activity.titleListener.onValue(editable.toString());
        }
    }

    /**
     * Left empty. Forwarding happens only in afterTextChanged, once the edit is complete.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
