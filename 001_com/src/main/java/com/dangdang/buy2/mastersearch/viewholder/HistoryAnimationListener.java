/*
 * Shows relDeleteView and hides deleteView on the history holder when an Animation starts, and
 * detaches the animation from relDeleteView when it ends; repeats are ignored. Each callback first
 * offers the call to PatchProxy and returns at once if a patch handles it.
 */
package com.dangdang.buy2.mastersearch.viewholder;

import android.view.animation.Animation;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HistoryAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MasterHistoryVH historyVH;

    HistoryAnimationListener(MasterHistoryVH masterHistoryVH) {
        this.historyVH = masterHistoryVH;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 16936, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // The swap happens at the start, so relDeleteView is already visible while it animates.
        ViewUtils.show(this.historyVH.relDeleteView);
        ViewUtils.hide(this.historyVH.deleteView);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 16937, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Detaches the finished animation from relDeleteView so the view no longer holds it.
        this.historyVH.relDeleteView.clearAnimation();
    }

}
