/*
 * Moves PullScrollView's header in step with the recovery animation, which returns the content's
 * translationY to zero. On each frame the header's top padding becomes the animated translation
 * minus the header height. For example, a value of 120 gives -headerHeight + 120, and when the
 * value reaches 0 the header is fully hidden again.
 */
package com.dangdang.core.ui.verticalviewpager;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PullUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;


    final PullScrollView pullScrollView;

    PullUpdateListener(PullScrollView pullScrollView) {
        this.pullScrollView = pullScrollView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if(PatchProxy.proxy(new Object[]{animation}, this, patchRedirect,false, 24851, new Class[]{ValueAnimator.class},Void.TYPE).isSupported)
            return;
        Float valueA = (Float) animation.getAnimatedValue();
        pullScrollView.headerView.setPadding(0, (int)(-pullScrollView.headerHeight + valueA), 0, 0);
    }
}
