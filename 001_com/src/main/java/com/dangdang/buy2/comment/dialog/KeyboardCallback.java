/*
 * Reacts to keyboard show and hide events for the comment input dialog. Showing the keyboard pins
 * the commit view to the bottom of the bottom bar. Hiding it clears input focus and closes the
 * dialog, unless a reply has been posted.
 */
package com.dangdang.buy2.comment.dialog;

import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 键盘监听
 */
public final class KeyboardCallback implements KeyboardWatcher.KeyboardListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentInputDialog dialog;

    KeyboardCallback(CommentInputDialog commentInputDialog) {
        this.dialog = commentInputDialog;
    }

    @Override // com.dangdang.buy2.productqa.KeyboardWatcher.KeyboardListener
    public final void onKeyboardShown(int keyboardHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(keyboardHeight)}, this, changeQuickRedirect, false, 11024, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.dialog.commitView.getLayoutParams();
        // Rule 8 is RelativeLayout.ALIGN_BOTTOM, so the commit view's bottom edge tracks
        // ll_bottom; the params are set again so the change takes effect.
        layoutParams.addRule(8, R.id.ll_bottom);
        this.dialog.commitView.setLayoutParams(layoutParams);
    }

    @Override // com.dangdang.buy2.productqa.KeyboardWatcher.KeyboardListener
    public final void onKeyboardHidden(int keyboardHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(keyboardHeight)}, this, changeQuickRedirect, false, 11023, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.dialog.editText.clearFocus();
        if (this.dialog.posted) {
            return;
        }
        // The state-loss variant avoids an exception if the host has already saved its state.
        this.dialog.dismissAllowingStateLoss();
    }
}
