/*
 * Handles the keyboard action key on the ID input of the verification screen. The done action
 * clears focus from the ID field and hides the soft keyboard, and every other action is left to
 * the text view's default handling.
 */
package com.dangdang.buy2.activities;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VerifiedInputActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect patchRedirect;
    final VerifiedActivity activity;

    VerifiedInputActionListener(VerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // A patch may supply the boolean result itself, and that value is then returned unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, Integer.valueOf(actionId), event}, this, patchRedirect, false, 5740, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // 6 is the IME "done" action
        if (actionId != 6) {
            // Returning false lets the text view apply its own handling for this action.
            return false;
        }
        this.activity.idEdit.clearFocus();
        CommonUtils.hideSoftInput(this.activity);
        // Returning true marks the done action as consumed, so no default handling follows.
        return true;
    }
}
