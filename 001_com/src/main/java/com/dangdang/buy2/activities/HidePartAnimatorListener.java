/*
 * Brackets the height animation of a coupon item's hidden part. When showing, the part is made
 * visible at the start so it can be seen while it grows. When hiding, it is set to GONE only at
 * the end, after it has shrunk. In both directions the target's height is reset to WRAP_CONTENT at
 * the end, so the fixed pixel height set by the animation does not stay and the view sizes to its
 * content again.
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

public final class HidePartAnimatorListener extends AnimatorListenerAdapter {

    public static ChangeQuickRedirect patchRedirect;
    final CouponActivity activity;
    final boolean show;
    final CommonViewHolder holder;
    final View target;

    HidePartAnimatorListener(final CouponActivity activity, final boolean show, final CommonViewHolder holder, final View target) {
        this.activity = activity;
        this.show = show;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 2898, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }

        if (show) {
            holder.setVisibility2(R.id.ll_hide_part, View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 2899, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }

        // Setting GONE at the start would cut off the collapse; waiting until the end lets the
        // shrink play out in full.
        if (!show) {
            holder.setVisibility2(R.id.ll_hide_part, View.GONE);
        }

        ViewGroup.LayoutParams lp = target.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        target.setLayoutParams(lp);
    }
}
