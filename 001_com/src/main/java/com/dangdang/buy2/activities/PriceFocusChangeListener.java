/*
 * Focus listener for the price inputs that passes the EditText and its new focus state to
 * FilterActivity.toggleHint; views of other types are ignored.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceFocusChangeListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final FilterActivity activity;

    PriceFocusChangeListener(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The boolean reaches the patch proxy as a byte 1 or 0, while the declared parameter type
        // stays boolean.
        if (!PatchProxy.proxy(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : 0)}, this, patchRedirect, false, 3274, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported && (view instanceof EditText)) {
            FilterActivity.toggleHint(this.activity, (EditText) view, hasFocus);
        }
    }
}
