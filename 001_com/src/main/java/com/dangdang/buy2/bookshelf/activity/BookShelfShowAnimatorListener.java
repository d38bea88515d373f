/*
 * Finishes a show animation on the main activity. Once the animator ends, it notifies the activity
 * and then makes the bottom layout VISIBLE.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 书架显示动画监听器
 *
 */
public final class BookShelfShowAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfMainActivity activity;

    BookShelfShowAnimatorListener(BookShelfMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 7035, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationEnd(animator);
        // The activity is notified before the visibility change. The null check skips showing when
        // bottomLayout does not exist, but onAnimationFinished still runs.
        this.activity.onAnimationFinished();
        if (this.activity.bottomLayout != null) {
            ViewUtils.setVisibility(this.activity.bottomLayout, View.VISIBLE);
        }
    }
}
