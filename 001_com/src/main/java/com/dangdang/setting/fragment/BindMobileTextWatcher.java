/*
 * TextWatcher for an input of NewBindMobileFragment that re-evaluates the commit button on each
 * edit by calling updateCommitButtonState; the before and after hooks are left empty.
 */
package com.dangdang.setting.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindMobileTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewBindMobileFragment fragment;

    BindMobileTextWatcher(NewBindMobileFragment newBindMobileFragment) {
        this.fragment = newBindMobileFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * This is the only hook that does work. It runs after the new characters have replaced the old
     * ones and before afterTextChanged, so the button state follows the updated text.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!PatchProxy.proxy(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 38179, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            this.fragment.updateCommitButtonState();
        }
    }
}
