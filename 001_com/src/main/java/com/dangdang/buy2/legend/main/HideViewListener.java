/*
 * Hides the activity's pageTopView when an animation ends, setting it to GONE so it takes no
 * layout space afterwards. It pairs with ShowViewListener, which makes the same view visible when
 * an animation starts.
 */
package com.dangdang.buy2.legend.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideViewListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final LegendProductListActivity activity;

    HideViewListener(LegendProductListActivity legendproductlistactivity) {
        super();
        activity = legendproductlistactivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if(PatchProxy.proxy(new Object[] {
                animator
        }, this, patchRedirect, false, 17251, new Class[] {
                android.animation.Animator.class
        }, Void.TYPE).isSupported) {
            return;
        }
        // The superclass call comes first, and the view change follows it.
        super.onAnimationEnd(animator);
        // pageTopView may be null, and then nothing changes.
        if(activity.pageTopView != null) {
            activity.pageTopView.setVisibility(View.GONE);
            return;
        } else {
            return;
        }
    }
}
