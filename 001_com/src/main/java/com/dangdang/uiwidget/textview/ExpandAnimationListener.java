/*
 * Ends each expand or collapse started by ExpandableTextView.onClick. It writes straight into that
 * view's package-private fields, re-enabling child touches and applying the final line limit. It
 * reads isCollapsed, which the click has already flipped, so the values it applies match the new
 * state.
 */
package com.dangdang.uiwidget.textview;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Finishes an expand or collapse: it drops the animation, re-enables touches for the children,
 * tells the listener and applies the final line limit.
 */
public final class ExpandAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final ExpandableTextView owner;

    ExpandAnimationListener(ExpandableTextView expandableTextView) {
        this.owner = expandableTextView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 38537, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops the fill-after transform; the final height is already in the layout params that
        // ExpandAnimation wrote on each frame.
        this.owner.clearAnimation();
        // While this was true, onInterceptTouchEvent took every touch away from the children.
        this.owner.interceptTouch = false;
        if (this.owner.expandStateListener != null) {
            // The listener receives the expanded state, which is the opposite of isCollapsed.
            this.owner.expandStateListener.onTextExpandToggled(this.owner.contentText, !this.owner.isCollapsed);
        }
        if (this.owner.isCollapsed) {
            // During the animation the text is bounded by setMaxHeight; the line limit is set only
            // once it has ended.
            this.owner.contentText.setMaxLines(this.owner.maxCollapsedLines);
        } else {
            this.owner.contentText.setMaxLines(Integer.MAX_VALUE);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }
}
