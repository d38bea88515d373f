/*
 * Handles editor actions in ReplyInputDialog's input field. The matching actions go to
 * ReplyInputDialog.submitInput, the same path the send button takes, so the keyboard's action key
 * submits the text just as a button tap does.
 */
package com.dangdang.live.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ReplyEditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ReplyInputDialog owner;

    ReplyEditorActionListener(ReplyInputDialog replyInputDialog) {
        this.owner = replyInputDialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, actionId, event}, this, changeQuickRedirect, false, 30457, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        // A supported patch result replaces the whole method, including whether the event counts
        // as consumed.
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Actions 4, 6 and 66 submit and consume the event. Any other action is left to default
        // handling.
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            // Send is checked first, but both branches call the same submitInput and return true,
            // so the split does not change behavior.
            if (actionId != EditorInfo.IME_ACTION_DONE && actionId != 66) {
                return false;
            }
            ReplyInputDialog.submitInput(this.owner);
            return true;
        }
        ReplyInputDialog.submitInput(this.owner);
        return true;
    }
}
