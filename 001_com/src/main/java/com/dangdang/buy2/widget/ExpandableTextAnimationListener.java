package com.dangdang.buy2.widget;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Hooks the expand/collapse animation. At start, contentAlpha is applied to contentView; at end,
 * the animation is cleared and touches are let through to the children again.
 */
public final class ExpandableTextAnimationListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect patchRedirect;
    final ExpandableTextView textView;

    ExpandableTextAnimationListener(ExpandableTextView expandableTextView) {
        this.textView = expandableTextView;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 21054, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        ExpandableTextView.applyAlpha(this.textView.contentView, this.textView.contentAlpha);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 21055, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        this.textView.clearAnimation();
        // Touches reach the children again.
        this.textView.animating = false;
        if (this.textView.stateListener != null) {
            ExpandableTextView.ExpandStateListener listener = this.textView.stateListener;
            boolean expanded = this.textView.expanded;
        }
    }

}
