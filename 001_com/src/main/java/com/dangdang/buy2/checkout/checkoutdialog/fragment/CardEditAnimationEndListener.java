/*
 * Animator listener for the edit-card fragment. Once its animation ends, it switches the bound
 * page state back to the gift-pack page by setting GIFT_PACK as the entered page and then removing
 * EDIT_GIFT_CARD. Nothing happens if bindLogic is null.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 卡片编辑区域动画结束监听器
 */
public final class CardEditAnimationEndListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutEditCardFragment fragment;

    CardEditAnimationEndListener(CheckoutEditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 8253, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }

        if (fragment.bindLogic != null) {
            fragment.bindLogic.bind().setEnterPageName("GIFT_PACK");
            fragment.bindLogic.bind().removePageName("EDIT_GIFT_CARD");
        }
    }
}
