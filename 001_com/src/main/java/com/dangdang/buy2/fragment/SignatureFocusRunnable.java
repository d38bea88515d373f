/*
 * Runnable that focuses the dialog's signature field, puts the cursor after any existing text and
 * asks the input method to show the keyboard for it. The keyboard request is skipped when the
 * dialog has no activity.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SignatureFocusRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final SettingSignatureFragmentDialog dialog;

    SignatureFocusRunnable(SettingSignatureFragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.dialog.signatureEdit.requestFocus();
        // Example: for a 12-character signature the cursor goes to position 12, after the last
        // character; an empty field keeps its default cursor.
        if (!TextUtils.isEmpty(this.dialog.signatureEdit.getText())) {
            this.dialog.signatureEdit.setSelection(this.dialog.signatureEdit.getText().length());
        }
        // getActivity is null when the dialog is not attached, and the input method service is
        // looked up through that activity.
        if (this.dialog.getActivity() != null) {
            ((InputMethodManager) this.dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.dialog.signatureEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
