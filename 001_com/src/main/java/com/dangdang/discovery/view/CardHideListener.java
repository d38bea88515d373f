/*
 * Listener that sets a DangDuProductCard's productCard to GONE when its hide animation ends.
 */
package com.dangdang.discovery.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 卡片隐藏动画结束监听器
 *
 */
public final class CardHideListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final DangDuProductCard card;

    CardHideListener(DangDuProductCard card) {
        super();
        this.card = card;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[] { animator }, this, patchRedirect, false, 28583, new Class[] { Animator.class }, Void.TYPE).isSupported)
            return;
        super.onAnimationEnd(animator);
        // The view is hidden only after the animation, so the animation stays visible while it
        // runs. GONE, unlike INVISIBLE, also frees the card's space in the layout.
        card.productCard.setVisibility(View.GONE);
    }
}
