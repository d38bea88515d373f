/*
 * Gives the content layout of a FragmentGesture a dismiss action for accessibility services, gated
 * by the fragment's cancelable flag. Building the node adds the action and the dismissable mark
 * only while the fragment is cancelable. Performing the action removes the fragment through
 * dismissFragment. Every other action goes to the default delegate.
 */
package com.dangdang.buy2.cart.gesture;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FragmentAccessibilityDelegate extends AccessibilityDelegateCompat {
    public static ChangeQuickRedirect patchRedirect;
    final FragmentGesture fragment;

    FragmentAccessibilityDelegate(FragmentGesture dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // When a Robust patch reports support for this method, the patch handles the call and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[]{host, info}, this, patchRedirect, false, 7476, new Class[]{View.class, AccessibilityNodeInfoCompat.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The flag is read each time node info is built, so what is offered follows the fragment's
        // current value.
        if (fragment.cancelable) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
            info.setDismissable(true);
        } else {
            info.setDismissable(false);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{host, action, args}, this, patchRedirect, false, 7477, new Class[]{View.class, Integer.TYPE, Bundle.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A dismiss request on a non-cancelable fragment falls through to the default handling and
        // does not remove the fragment.
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && fragment.cancelable) {
            fragment.dismissFragment();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
