/*
 * Key listener for a LoginH5Activity dialog. It consumes a back press while the activity's
 * loadingDialog is showing and finishes the activity, and lets every other key pass through.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/** Closes the page when back is pressed while the loading dialog is showing. */
public final class LoginH5KeyListener implements DialogInterface.OnKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginH5Activity activity;

    LoginH5KeyListener(LoginH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // When redirected, the returned Boolean is unboxed and used as this method's result.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dialog, keyCode, event}, this, changeQuickRedirect, false, 4827, new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 & activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.finish();
            return true;
        } else {
            return false;
        }
    }
}
