/*
 * Runs once, after the activity's app bar has been laid out, and installs a NoDragCallback on the
 * bar's AppBarLayout.Behavior so that touch drags that start on the bar itself are refused.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.os.Build;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppBarDragDisabler
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentCenterActivity activity;

    AppBarDragDisabler(CommentCenterActivity commentCenterActivity) {
        activity = commentCenterActivity;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unregistering first makes this a one-shot listener; below API 16 only the older method
        // name exists, so the version check picks the call that is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            activity.appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        else
            activity.appBarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // The cast assumes the app bar is a direct child of a CoordinatorLayout; when the params
        // or the behavior are null, no callback is installed and the bar keeps its default drag
        // handling.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) activity.appBarLayout.getLayoutParams();
        if (layoutParams != null) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            if (behavior != null)
                behavior.setDragCallback(new NoDragCallback(this));
        }
    }
}
