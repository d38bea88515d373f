/*
 * Animates a bottom sheet's peek height between two fractions of the usable screen height. onStart
 * measures the screen and builds two reusable animators. changeToFullScreen and changeToHalfScreen
 * start one of them for 150 ms and record the target in the inherited heightMode, doing nothing
 * when that mode is already set. Each animation frame sets the peek height and pins the root
 * view's minimum and maximum height to that value minus marginHeight.
 */
package com.dangdang.core.ui.bottomsheet;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class TrendsHeightDialogFragment extends ViewPagerBottomSheetDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Runs from the larger height down to the smaller one, and stays null until onStart builds it.
     */
    ValueAnimator collapseAnimator;

    ValueAnimator expandAnimator;

    /**
     * Subtracted from each animated height before it is applied to viewContent, so the view stays
     * that many pixels shorter than the peek height.
     */
    int marginHeight;

    int screenHeight;

    int navigationBarHeight;

    /** The fragment's root view, whose height follows the animated peek height. */
    ConstraintLayout viewContent;

    @Override
    public void onStart() {
        // Hot-fix patch hook: a loaded patch may replace this method
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24579, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStart();
        // Animators are built only when a bottom sheet exists, so the height switches below return
        // early if it was null here.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24580, new Class[0], void.class).isSupported
                && bottomSheet != null) {
            // Heights are read once, so the animator ranges only change when onStart runs again.
            screenHeight = getScreenHeight();
            navigationBarHeight = getNavigationBarHeight();
            viewContent = (ConstraintLayout) contentView;
            // Animate the peek height between 28% and 5.5% of the usable screen height
            collapseAnimator = ValueAnimator.ofInt(
                    (int) ((screenHeight - navigationBarHeight) * 0.28),
                    (int) ((screenHeight - navigationBarHeight) * 0.055));
            // With a 2000 px screen and a 100 px bar, 1900 px are usable and frames go from 532
            // down to 104 px after int truncation.
            collapseAnimator.addUpdateListener(
                    animation -> {
                        // Checked on every frame, so a null sheet skips the update while the
                        // animator keeps running.
                        if (bottomSheet != null) {
                            sheetBehavior.setPeekHeight((Integer) animation.getAnimatedValue());
                            viewContent.setMaxHeight((Integer) animation.getAnimatedValue() - marginHeight);
                            viewContent.setMinimumHeight((Integer) animation.getAnimatedValue() - marginHeight);
                        }
                    });

            // Mirror of collapseAnimator: in the example above it runs from 104 up to 532 px.
            expandAnimator = ValueAnimator.ofInt(
                    (int) ((screenHeight - navigationBarHeight) * 0.055),
                    (int) ((screenHeight - navigationBarHeight) * 0.28));
            expandAnimator.addUpdateListener(
                    animation -> {
                        if (bottomSheet != null) {
                            sheetBehavior.setPeekHeight((Integer) animation.getAnimatedValue());
                            viewContent.setMaxHeight((Integer) animation.getAnimatedValue() - marginHeight);
                            viewContent.setMinimumHeight((Integer) animation.getAnimatedValue() - marginHeight);
                        }
                    });
        }
    }

    public final void changeToFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24581, new Class[0], void.class).isSupported) {
            return;
        }
        // Mode 0 marks the 5.5% height, so a repeated call returns without restarting the
        // animation.
        if (heightMode == 0) {
            return;
        }
        if (collapseAnimator == null) {
            return;
        }
        collapseAnimator.setDuration(150);
        collapseAnimator.start();
        // The mode is recorded when the animation starts, not when it ends, so a later call
        // compares against this target.
        heightMode = 0;
    }

    public final void changeToHalfScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24582, new Class[0], void.class).isSupported) {
            return;
        }
        // Mode 1 marks the 28% height that expandAnimator ends on.
        if (heightMode == 1) {
            return;
        }
        if (expandAnimator == null) {
            return;
        }
        expandAnimator.setDuration(150);
        expandAnimator.start();
        heightMode = 1;
    }
}
