/*
 * Shows a toast view in the content frame of the current activity tracked by AnyDoor. show moves
 * the view in at top-center and starts the enter animation directly after adding it. When that
 * animation ends, ViewShowListener queues the toast's ShowTask; if there is no animation, the task
 * is queued at once. hide plays the exit animation, and ViewHideListener removes the view at its
 * end; if there is no exit animation, the view is removed immediately.
 */
package com.dangdang.core.anydoor.display;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dangdang.core.anydoor.AnyDoor;
import com.dangdang.core.anydoor.animation.ToastAnimator;
import com.dangdang.core.anydoor.toast.ViewHelper;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.StatusBarUtil;

/**
 * 在当前 Activity 的内容视图中显示 Toast
 */

public final class ViewDisplay implements Display2 {
    @Override
    public void show(final View view, final ToastAnimator toastAnimator) {
        ViewGroup viewGroup = getContainer();
        // Null when there is no current activity or it is finishing; then the toast is not shown.
        if (viewGroup == null) {
            return;
        }
        // Runs before addView, which throws if the view still has a parent.
        ViewHelper.remove(view);

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // FrameLayout params already on the view are reused in place. Any other or null params are
        // replaced by wrap-content params. The top margin is set only when the layout is
        // immersive, so reused params otherwise keep their old margins.
        if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
            flp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            if (isImmersive()) {
                // Uses the status bar height as the top margin so a layout drawn under the status
                // bar does not hide the toast.
                flp.setMargins(0, StatusBarUtil.getStatusBarHeight(view.getContext()),0, 0);
            }
        } else {
            lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            if (isImmersive()) {
                ((FrameLayout.LayoutParams)lp).setMargins(0, StatusBarUtil.getStatusBarHeight(view.getContext()),0, 0);
            }
        }

        // Logs the simple class name of the view's context, which shows what the toast was created
        // with.
        DebugLog.info("AnyDoor", view.getContext().getClass().getSimpleName());
        viewGroup.addView(view, lp);

        // Unlike DialogDisplay, the animation starts straight after addView rather than from a
        // posted runnable.
        Animation enter = toastAnimator.createEnterAnimation(view);
        if (enter != null) {
            view.setAnimation(enter);
            enter.setAnimationListener(new ViewShowListener(this, toastAnimator));
            view.startAnimation(enter);
        } else {
            // With no enter animation, the toast counts as shown now, and its ShowTask is queued
            // immediately.
            AnyDoor.getInstance().getScheduler().schedule(AnyDoor.getInstance().getScheduleProvider().createSchedule(toastAnimator));
        }
    }

    @Override
    public void hide(final View view, final ToastAnimator toastAnimator) {
        if (toastAnimator == null || view == null) {
            return;
        }

        // A view that is detached or has no parent is left alone: no animation plays and no
        // removal happens.
        if (view.getParent() == null || !ViewHelper.isAttached(view)) {
            return;
        }

        Animation exit = toastAnimator.createExitAnimation(view);
        if (exit != null) {
            view.setAnimation(exit);
            exit.setAnimationListener(new ViewHideListener(this, view));
            view.startAnimation(exit);
        } else {
            ViewHelper.remove(view);
        }
    }

    @Override
    public ViewGroup getContainer() {
        Activity activity = AnyDoor.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // The activity's content frame is the toast's parent, and the FrameLayout params built in
        // show are meant for it.
        return (ViewGroup) activity.getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
    }


    /**
     * True only if the current activity is not finishing and its decor view's visibility equals
     * exactly LIGHT_STATUS_BAR|LAYOUT_FULLSCREEN or LAYOUT_FULLSCREEN|LAYOUT_STABLE. For example,
     * LAYOUT_FULLSCREEN alone matches neither and gives false. Before Lollipop, or if any
     * Throwable is thrown, the result is false.
     */
    private boolean isImmersive() {
        View activityRootView = null;
        // 获取当前Activity实例
        Activity activity = AnyDoor.getInstance().getCurrentActivity();

        // 确保Activity实例有效
        if (null != activity && !activity.isFinishing()) {
            activityRootView = activity.getWindow().getDecorView();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && activityRootView != null) {
                return activityRootView.getSystemUiVisibility() == (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) ||
                        activityRootView.getSystemUiVisibility() == (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } catch (Throwable e) {
            // ignore
        }
        return false;
    }
}
