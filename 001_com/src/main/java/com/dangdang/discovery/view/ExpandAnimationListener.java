/*
 * Runs when an ExpandableTextView's expand/collapse animation ends. It clears the animation, lets
 * ExpandableTextView.updateExpandState update the view, and notifies the optional expandListener.
 * It then sets the content view's line limit from the resulting expanded flag.
 */
package com.dangdang.discovery.view;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 展开/收起动画的监听器，动画结束后更新状态，如果设置了监听器则通知状态改变
 *
 */
public final class ExpandAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final ExpandableTextView textView;

    ExpandAnimationListener(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[] { animation }, this, patchRedirect, false, 28599, new Class[] { Animation.class }, Void.TYPE).isSupported)
            return;
        textView.clearAnimation();
        // The steps below read expanded only after this call has updated it.
        ExpandableTextView.updateExpandState(textView);
        if (textView.expandListener != null) {
            // The listener receives the negation of expanded as it stands after updateExpandState,
            // together with contentView.
            textView.expandListener.onExpandStateChanged(textView.contentView, textView.expanded == false);
        }
        // While expanded is true, the content is capped at maxLines. Otherwise Integer.MAX_VALUE
        // effectively lifts the cap.
        if (textView.expanded) {
            textView.contentView.setMaxLines(textView.maxLines);
        } else {
            textView.contentView.setMaxLines(2147483647);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // 无视
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // 无视
    }
}
