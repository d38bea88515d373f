/*
 * On each animation frame, scrolls the owner's navigation list by the animator's current value and
 * moves the finger view left by half of the list's horizontal scroll offset.
 */
package com.dangdang.buy2.index.bindview;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FingerScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final CategoryNavigationHolder owner;

    FingerScrollUpdateListener(CategoryNavigationHolder owner2) {
        owner = owner2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 16156, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // dx is the animated value itself, not the change since the last frame, so every frame
        // requests a fresh scroll of up to ±20 dp.
        int dx = ((Integer) animation.getAnimatedValue()).intValue();
        if (owner.navRecyclerView != null) {
            owner.navRecyclerView.smoothScrollBy(dx, 0);
            // Integer division applies: an offset of 101 px gives 50, so the finger sits at -50
            // px.
            int offset = owner.navRecyclerView.computeHorizontalScrollOffset() / 2;
            if (owner.fingerView != null) {
                owner.fingerView.setTranslationX((float) (-offset));
            }
        }
    }
}
