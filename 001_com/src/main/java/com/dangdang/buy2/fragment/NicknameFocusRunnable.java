/*
 * Task for SettingNicknameFragmentDialog that focuses the nickname field and, while the dialog
 * still has an activity, asks the input method to show the keyboard for it.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NicknameFocusRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SettingNicknameFragmentDialog dialog;

    NicknameFocusRunnable(SettingNicknameFragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dialog.nicknameEdit.requestFocus();
        if (dialog.getActivity() != null) {
            // The input method service is reached through the activity, so the keyboard step is
            // skipped once the dialog is detached; focus has already been requested either way.
            InputMethodManager imm = (InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(dialog.nicknameEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
