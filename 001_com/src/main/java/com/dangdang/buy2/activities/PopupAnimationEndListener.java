/*
 * Shows the product list's filter popup once the animation this listener is attached to ends, and
 * fills the footprint list inside it with the activity's footPrintList.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 弹窗动画结束监听：显示列表弹窗
 */
public final class PopupAnimationEndListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewProductListActivity activity;

    PopupAnimationEndListener(NewProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 4253, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is shown if the activity is already finishing, because attaching a popup window
        // to an activity that is going away can fail.
        if (!activity.isFinishing()) {
            activity.filterPopup.setFocusable(false);
            // The popup drops down directly below popupBackground with no horizontal offset;
            // dpToPx of 0 gives a vertical offset of 0 as well.
            activity.filterPopup.showAsDropDown(activity.popupBackground, 0, CommonUtils.dpToPx(activity, 0));
            activity.footPrintAdapter.setProducts(activity.footPrintList);
            // A null or empty footprint list shows the empty-state layout in place of the list.
            if (activity.footPrintList == null || activity.footPrintList.size() == 0) {
                activity.footPrintEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                activity.footPrintEmptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Start and repeat need no action; only the end of the animation triggers the popup.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
