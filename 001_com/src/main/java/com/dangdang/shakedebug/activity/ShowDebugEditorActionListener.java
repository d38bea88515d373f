/*
 * Handles the submit action of the debug screen's text field. The entered text becomes
 * DebugState.selectedKey, is shown as a toast, and is dispatched as an action through
 * UrlDispatcher, after which the activity finishes. Only key-down events and IME actions are acted
 * on.
 */
package com.dangdang.shakedebug.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.shakedebug.DebugState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShowDebugEditorActionListener implements TextView.OnEditorActionListener {

    public static ChangeQuickRedirect patchRedirect;
    final ShowDebugActivity activity;

    ShowDebugEditorActionListener(final ShowDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A supported patch returns its own boolean saying whether the event was consumed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, Integer.valueOf(actionId), event}, this, patchRedirect, false, 38432, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Key-up events are left unconsumed, so one Enter press acts only once.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // A null event means the call came from an IME action
        // rather than a key.
        if (actionId == EditorInfo.IME_ACTION_DONE || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // The key is stored even when empty, overwriting any earlier value. Only a non-empty
            // key is toasted and dispatched, but the activity finishes in both cases.
            DebugState.selectedKey = v.getText().toString();
            if (!TextUtils.isEmpty(DebugState.selectedKey)) {
                ToastManager.showToast(DebugState.selectedKey);
                UrlDispatcher.getInstance().resolveAction(activity.context, DebugState.selectedKey).execute();
            }
            activity.finish();
        }
        return true;
    }
}
