/*
 * Sets one item view of a SharePopupWindow2 to VISIBLE at the moment its animator starts, so the
 * view appears when the animation starts rather than when the animator is built.
 */
package com.dangdang.business.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemVisibilityListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final SharePopupWindow2 popup;
    final View itemView;

    ItemVisibilityListener(SharePopupWindow2 popup, View itemView) {
        this.popup = popup;
        this.itemView = itemView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // When the patch proxy handles the call, the method returns without touching the view.
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 1406, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        itemView.setVisibility(View.VISIBLE);
    }
}
