/*
 * Finishes a hide animation on the main activity. Once the animator ends, it notifies the activity
 * and then sets the bottom layout to GONE.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 书架隐藏动画监听器
 *
 */
public final class BookShelfHideAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfMainActivity activity;

    BookShelfHideAnimatorListener(BookShelfMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        if (PatchProxy.proxy(new Object[]{anim}, this, patchRedirect, false, 7036, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationEnd(anim);
        // The activity is notified before the visibility change. The null check skips hiding when
        // bottomLayout does not exist, but onAnimationFinished still runs.
        this.activity.onAnimationFinished();
        if (this.activity.bottomLayout != null) {
            ViewUtils.setVisibility(this.activity.bottomLayout, View.GONE);
        }
    }
}
