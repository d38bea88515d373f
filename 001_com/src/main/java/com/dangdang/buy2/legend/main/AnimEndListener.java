/*
 * Animator listener that runs a LegendItemAction when the animation it is attached to ends; it
 * holds the activity alongside the action.
 */
package com.dangdang.buy2.legend.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dangdang.buy2.legend.contract.LegendItemAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnimEndListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final LegendProductListActivity activity;
    final LegendItemAction task;


    AnimEndListener(LegendProductListActivity legendproductlistactivity, LegendItemAction legenditemaction) {
        super();
        activity = legendproductlistactivity;
        task = legenditemaction;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if(PatchProxy.proxy(new Object[] {
                animator
        }, this, patchRedirect, false, 17259, new Class[] {
                android.animation.Animator.class
        }, Void.TYPE).isSupported) {
            return;
        }
        // Android also calls onAnimationEnd after cancel, so the action runs whether the animation
        // finishes or is cancelled.
        task.onDo();
    }
}
