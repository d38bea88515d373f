/*
 * One-shot layout listener that waits until TopicTagsActivity's app bar is measured, then passes
 * its height to applyEmptyTopMargin.
 */
package com.dangdang.buy2.topic;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopicTagsHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicTagsActivity activity;

    TopicTagsHeightListener(TopicTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20313, new Class[0], Void.TYPE).isSupported) {
            // removeOnGlobalLayoutListener exists from API 16; older releases offer only the
            // deprecated removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The listener removes itself first, so the margin is applied once, not on every
                // later layout pass.
                this.activity.appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                this.activity.appBarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
            // The measured height is valid only after layout; read before this callback, it could
            // be 0.
            TopicTagsActivity.applyEmptyTopMargin(this.activity, this.activity.appBarLayout.getMeasuredHeight());
        }
    }
}
