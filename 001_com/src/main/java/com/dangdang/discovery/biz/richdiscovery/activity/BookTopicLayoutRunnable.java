/*
 * Corrects the cover height of BookTopicActivity after its views are measured: a one-line
 * description shrinks it by 16dp and a visible notice grows it by 50dp, so both together add 34dp.
 * The fragment container's TransBehavior is then told to update its offset, and the cover is laid
 * out again.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dangdang.discovery.widget.TransBehavior;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookTopicLayoutRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookTopicActivity activity;

    BookTopicLayoutRunnable(BookTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.descriptionText.getLineCount() == 1) {
            activity.coverContainer.getLayoutParams().height -= DensityUtils.dp2px(activity, 16);
        }
        if (activity.noticeContainer.getVisibility() == View.VISIBLE) {
            activity.coverContainer.getLayoutParams().height += DensityUtils.dp2px(activity, 50);
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) activity.fragmentContainer.getLayoutParams()).getBehavior();
        if (behavior instanceof TransBehavior) {
            ((TransBehavior) behavior).updateOffset();
        }
        // The height was changed on the existing layout params without setLayoutParams, so this
        // call is what makes the new height take effect.
        activity.coverContainer.requestLayout();
    }
}
