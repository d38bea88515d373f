package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Street address focus listener - clears field when focused.
 */
public final class ReturnGoodsExtraFocusListener implements View.OnFocusChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final UpdateReturnGoodsInfoActivity activity;

    ReturnGoodsExtraFocusListener(UpdateReturnGoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5672, new Class[]{View.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (hasFocus) {
            // setText runs the street TextWatcher. The assignment that follows ensures
            // streetCache ends up empty whatever that watcher stored.
            activity.streetEdit.setText("");
            activity.streetCache = "";
            activity.streetChanged = true;
        }
    }
}
