package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Telephone number focus listener - clears field when focused.
 */
public final class ReturnGoodsFocusListener implements View.OnFocusChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final UpdateReturnGoodsInfoActivity activity;

    ReturnGoodsFocusListener(UpdateReturnGoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5670, new Class[]{View.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (hasFocus) {
            // setText runs the telephone TextWatcher, which may write fixTelNumber. The assignment
            // below then forces it back to empty.
            activity.telEdit.setText("");
            activity.fixTelNumber = "";
            // Edits are followed only after both the view and the field are cleared.
            activity.telChanged = true;
        }
    }
}
