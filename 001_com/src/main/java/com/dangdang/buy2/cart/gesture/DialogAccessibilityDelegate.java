/*
 * Exposes a dismiss action to accessibility services on the bottom sheet of a
 * MultilayerNestBottomSheetDialog, gated by the dialog's cancelable flag. Building the node adds
 * the dismiss action and marks the node dismissable only while the dialog is cancelable.
 * Performing that action cancels the dialog. Every other action, and dismiss on a non-cancelable
 * dialog, goes to the default delegate.
 */
package com.dangdang.buy2.cart.gesture;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DialogAccessibilityDelegate extends AccessibilityDelegateCompat {
    public static ChangeQuickRedirect patchRedirect;
    final MultilayerNestBottomSheetDialog dialog;

    DialogAccessibilityDelegate(MultilayerNestBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // When a Robust patch reports support for this method, the patch handles the call and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[]{host, info}, this, patchRedirect, false, 7493, new Class[]{View.class, AccessibilityNodeInfoCompat.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The flag is read each time node info is built, so a later setCancelable call shows up in
        // the next node built.
        if (dialog.cancelable) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
            info.setDismissable(true);
        } else {
            info.setDismissable(false);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{host, Integer.valueOf(action), args}, this, patchRedirect, false, 7494, new Class[]{View.class, Integer.TYPE, Bundle.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Dismiss is honored only while cancelable; it returns true because the action was handled
        // here.
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && dialog.cancelable) {
            dialog.cancel();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
