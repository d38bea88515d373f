/*
 * Shows a toast view in the content frame of the current DialogFragment's window, so the toast
 * draws above that dialog rather than behind it. show hooks the dialog's dismissal to the toast,
 * moves the view in at top-center, and posts a DialogShowRunnable. That runnable plays the enter
 * animation, and the toast's ShowTask is queued once the animation ends. hide plays the exit
 * animation, and DialogHideListener removes the view when it finishes.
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

import androidx.fragment.app.DialogFragment;

import com.dangdang.core.anydoor.AnyDoor;
import com.dangdang.core.anydoor.animation.ToastAnimator;
import com.dangdang.core.anydoor.toast.ViewHelper;
import com.dangdang.utils.StatusBarUtil;

/**
 * Toast Dialog DisPlay
 */

public final class DialogDisplay implements Display2 {

    @Override
    public void show(final View view, final ToastAnimator toastAnimator) {
        // Null when there is no current dialog fragment, when it is not added, or when its window
        // is null; in those cases nothing is shown.
        ViewGroup viewGroup = getContainer();
        if (viewGroup == null) {
            return;
        }

        DialogFragment dialogFragment = AnyDoor.getInstance().getCurrentDialogFragment();
        // With this listener in place, dismissing the dialog also dismisses the current toast
        // through AnyDoor.
        dialogFragment.getDialog().setOnDismissListener(new DialogDismissListener(this));

        // Runs before addView, which throws if the view still has a parent.
        ViewHelper.remove(view);

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // FrameLayout params already on the view are changed in place and keep their size. Any
        // other or null params are replaced by wrap-content params. The top margin is set only
        // when the layout is immersive, so reused params otherwise keep the margins they had.
        if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
            flp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            if (isImmersive()) {
                // Uses the status bar height as the top margin so the toast sits below a status
                // bar that overlaps the content.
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

        viewGroup.addView(view, lp);

        Animation enter = toastAnimator.createEnterAnimation(view);
        // Posted to the view's queue, so the animation starts after this add has been handled.
        // Scheduling happens in DialogShowRunnable or DialogShowListener, not here.
        view.post(new DialogShowRunnable(this, enter, view, toastAnimator));
    }

    @Override
    public void hide(View view, ToastAnimator toastAnimator) {
        if (toastAnimator == null || view == null) {
            return;
        }

        Animation exit = toastAnimator.createExitAnimation(view);
        // With no exit animation, or with a detached view, the view is removed at once. Otherwise
        // removal waits for DialogHideListener.
        if (exit == null || !ViewHelper.isAttached(view)) {
            ViewHelper.remove(view);
            return;
        }

        view.setAnimation(exit);
        exit.setAnimationListener(new DialogHideListener(this, view));
        view.startAnimation(exit);
    }

    @Override
    public ViewGroup getContainer() {
        DialogFragment dialogFragment = AnyDoor.getInstance().getCurrentDialogFragment();
        if (dialogFragment == null || !dialogFragment.isAdded()) {
            return null;
        }
        if (dialogFragment.getDialog().getWindow() == null) {
            return null;
        }
        // The content frame of the dialog window is the toast's parent, and the FrameLayout params
        // built in show are meant for it.
        return (ViewGroup) dialogFragment.getDialog().getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
    }


    /**
     * True only if the current activity is not finishing and its decor view's system UI visibility
     * equals exactly LIGHT_STATUS_BAR|LAYOUT_FULLSCREEN or LAYOUT_FULLSCREEN|LAYOUT_STABLE. For
     * example, with all three flags set, the value matches neither pair and the result is false.
     * The activity window is checked, not the dialog's. Before Lollipop, or if any Throwable is
     * thrown, the result is false.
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
