/*
 * Contract for placing a toast view on screen: show and hide run its animations, and getContainer
 * gives the parent or null.
 */
package com.dangdang.core.anydoor.display;

import android.view.View;
import android.view.ViewGroup;

import com.dangdang.core.anydoor.animation.ToastAnimator;

public interface Display2 {
    void show(View view, ToastAnimator toastAnimator);

    void hide(View view, ToastAnimator toastAnimator);

    ViewGroup getContainer();
}
