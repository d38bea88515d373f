/*
 * Finishes the collapse slide started by AgileCardCollapseListener: once the expanded panel's
 * animation ends, the side view is shown again and the expanded panel is taken out of the layout.
 * Only the end callback does any work; the cancel, repeat and start callbacks are empty.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 卡片动画listener
 */
public final class AgileCardAnimatorListener implements Animator.AnimatorListener {
    /**
     * patch redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 拥有者
     */
    final AgileCardCollapseListener owner;

    /**
     * 构造
     *
     * @param owner 拥有者
     */
    AgileCardAnimatorListener(AgileCardCollapseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // When a Robust patch handles this method, both visibility changes are skipped. Otherwise
        // they run as soon as the 200 ms slide of the expanded view ends.
        if (!PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 6090, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            this.owner.sideView.setVisibility(View.VISIBLE);
            this.owner.expandedView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
