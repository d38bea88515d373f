/*
 * Forwards each star rating change on DeliveryPersonEvaluateActivity to its label container, which
 * shows the labels for the new rating level.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.RatingStarBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RatingChangeListener implements RatingStarBar.OnRatingChangeListener {
    public static ChangeQuickRedirect redirect;
    final DeliveryPersonEvaluateActivity activity;

    RatingChangeListener(DeliveryPersonEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(int rating) {
        if (!PatchProxy.proxy(new Object[]{new Integer(rating)}, this, redirect, false, 4272, new Class[]{Integer.TYPE},
                Void.TYPE).isSupported) {
            // The rating value is passed on unchanged, with no range check here.
            this.activity.labelContainer.showLevelLabels(rating);
        }
    }
}
