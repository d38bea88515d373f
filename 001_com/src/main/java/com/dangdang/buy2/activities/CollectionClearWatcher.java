/*
 * TextWatcher for CollectionActivity that ties clearView's visibility to the text. Empty text
 * hides it with View.GONE (8), and any text shows it with View.VISIBLE (0).
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 根据输入内容显示或隐藏清除按钮
 */
public final class CollectionClearWatcher implements TextWatcher {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CollectionActivity activity;

    CollectionClearWatcher(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 2702, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // TextUtils.isEmpty also treats null as empty, so a null Editable hides the button too.
        this.activity.clearView.setVisibility(TextUtils.isEmpty(editable) ? 8 : 0);
    }

    /**
     * Left empty. Only the state after each edit decides visibility, and the interface requires
     * this method.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
