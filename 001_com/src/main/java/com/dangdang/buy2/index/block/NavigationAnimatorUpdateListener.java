/*
 * On each animation frame, scrolls the holder's horizontal RecyclerView and moves the finger view
 * against half the list's scroll offset.
 */
package com.dangdang.buy2.index.block;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NavigationAnimatorUpdateListener implements  ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect redirect;

    final NavigationViewHolder navigation;

    NavigationAnimatorUpdateListener(NavigationViewHolder navigation) {
        this.navigation = navigation;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, redirect, false, 13301, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animated value is passed to smoothScrollBy as a distance for this frame, not a
        // target position. Under the CycleInterpolator it swings between negative and positive, so
        // the list scrolls back and forth.
        int value = (int) animation.getAnimatedValue();
        if (navigation.recyclerView != null) {
            navigation.recyclerView.smoothScrollBy(value, 0);
            // Half the current offset is used, e.g. an offset of 60 px puts the finger at
            // translationX -30.
            int scrollX = navigation.recyclerView.computeHorizontalScrollOffset() / 2;
            if (navigation.fingerView != null) {
                navigation.fingerView.setTranslationX(-scrollX);
            }
        }
    }
}
