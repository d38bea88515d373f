/*
 * When the sort animation ends, calls the activity's onSortAnimationEnd and then makes
 * bottomLayout visible (visibility 0, VISIBLE). The null check skips the visibility change when
 * bottomLayout has not been set.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SortAnimationEndListener extends AnimatorListenerAdapter {

    public static ChangeQuickRedirect patchRedirect;

    final BookShelfMainActivity activity;

    SortAnimationEndListener(BookShelfMainActivity bookShelfMainActivity) {
        this.activity = bookShelfMainActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 8390, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            super.onAnimationEnd(animation);
            activity.onSortAnimationEnd();
            if (activity.bottomLayout != null) {
                ViewUtils.setVisibility(activity.bottomLayout, 0);
            }
        }
    }
}
