/*
 * Handles the editor action of the activity's input field. On a key-down Enter, an IME Done action
 * or an action with no key event, it stores the text in DebugState.selectedKey. If that text is
 * not empty, it shows the text as a toast and opens it as a page through PageNavigator. It then
 * closes the activity.
 */
package com.dangdang.shakedebug.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.shakedebug.DebugState;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TransferEditorActionListener implements TextView.OnEditorActionListener {
    final ShowDebugActivity activity;

    TransferEditorActionListener(ShowDebugActivity activity) {
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textView, actionId, event}, this, patchRedirect, false, 33134, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        } else {
            // A null event means the IME sent the action without a key, so any action id, such as
            // Go or Search, also submits.
            if (actionId == EditorInfo.IME_ACTION_DONE || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                DebugState.selectedKey = textView.getText().toString();
                if (!TextUtils.isEmpty(DebugState.selectedKey)) {
                    ToastManager.getInstance(this.activity.context).showText(DebugState.selectedKey);
                    PageNavigator.openPage(this.activity.context, DebugState.selectedKey);
                }

                // Empty text still overwrites DebugState.selectedKey and closes the screen without
                // opening a page.
                this.activity.finish();
            }

            // Every key-down event that reaches this point is reported as consumed, even for keys
            // other than Enter.
            return true;
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
