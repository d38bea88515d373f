/*
 * Makes the activity's pageTopView visible as soon as an animation starts, so it can be seen while
 * the animation runs. It is the counterpart of HideViewListener, which sets the same view to GONE
 * when an animation ends.
 */
package com.dangdang.buy2.legend.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowViewListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final LegendProductListActivity activity;

    ShowViewListener(LegendProductListActivity legendproductlistactivity) {
        super();
        activity = legendproductlistactivity;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if(PatchProxy.proxy(new Object[] {
                animator
        }, this, patchRedirect, false, 17264, new Class[] {
                android.animation.Animator.class
        }, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationStart(animator);
        // No change is made when pageTopView is null.
        if(activity.pageTopView != null) {
            activity.pageTopView.setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }
    }
}
