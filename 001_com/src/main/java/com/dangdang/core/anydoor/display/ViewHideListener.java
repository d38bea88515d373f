/*
 * Animation listener that ViewDisplay.hide attaches to the exit animation; it removes the toast
 * view from the activity content.
 */
package com.dangdang.core.anydoor.display;

import android.view.View;
import android.view.animation.Animation;

import com.dangdang.core.anydoor.toast.ViewHelper;

/**
 * Toast 隐藏动画 Listener
 */
public final class ViewHideListener implements Animation.AnimationListener {
    final ViewDisplay display;
    final View view;

    ViewHideListener(ViewDisplay display, View view) {
        this.display = display;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removal happens only after the exit animation completes, so the view stays on screen
        // while it animates out.
        ViewHelper.remove(view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
