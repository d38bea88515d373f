/*
 * Animator listener that shows or hides the ll_hide_part section of a coupon row around an
 * animation on a given view, then lets that view size itself by its content again.
 */
package com.dangdang.buy2.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.adapter.CommonViewHolder;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponHidePartAnimator extends AnimatorListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponActivity activity;
    final boolean hidePart;
    final CommonViewHolder adapter;
    final View view;

    CouponHidePartAnimator(CouponActivity activity, boolean hidePart, CommonViewHolder adapter, View view) {
        this.activity = activity;
        this.hidePart = hidePart;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4024, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // When hidePart is true the section is made visible before the animation runs, so it is on
        // screen while the animation plays.
        if (hidePart) {
            adapter.setViewVisibility(R.id.ll_hide_part, View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4025, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // When hidePart is false the section is removed only after the animation ends, so it stays
        // visible until then.
        if (!hidePart) {
            adapter.setViewVisibility(R.id.ll_hide_part, View.GONE);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Height is reset to WRAP_CONTENT after every run, in both modes, so the view follows its
        // content rather than keeping any fixed height it had during the animation.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
    }
}
