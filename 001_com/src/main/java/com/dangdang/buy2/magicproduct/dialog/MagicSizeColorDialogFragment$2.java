/*
 * Item touch listener for the size/color list: on every intercept check, it asks the fragment's
 * bottomSheet, when there is one, to stop intercepting touches so the list can scroll. It never
 * intercepts the event itself.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MagicSizeColorDialogFragment$2 extends RecyclerView.SimpleOnItemTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicSizeColorDialogFragment fragment;

    MagicSizeColorDialogFragment$2(MagicSizeColorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // If PatchProxy reports the call as supported, the boxed Boolean it returns is used and
        // the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rv, e}, this, patchRedirect, false, 18296, new Class[]{RecyclerView.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (fragment.bottomSheet != null) {
            fragment.bottomSheet.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false means this listener takes no gesture, so the list and its rows still
        // handle the event normally.
        return false;
    }
}
