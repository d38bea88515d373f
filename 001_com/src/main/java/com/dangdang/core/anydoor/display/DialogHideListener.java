/*
 * Animation listener that DialogDisplay.hide attaches to a toast's exit animation; it removes the
 * toast view from the dialog container.
 */
package com.dangdang.core.anydoor.display;

import android.view.View;
import android.view.animation.Animation;

import com.dangdang.core.anydoor.toast.ViewHelper;

/**
 * Toast 隐藏动画 Listener
 */
public final class DialogHideListener implements Animation.AnimationListener {
    final DialogDisplay owner;
    final View view;

    DialogHideListener(DialogDisplay owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removal happens only after the exit animation completes, so the view stays visible while
        // it animates out.
        ViewHelper.remove(view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
