/*
 * Forwards each star rating change on the evaluation screen to the activity's label container, so
 * the labels shown follow the chosen level.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.RatingStarBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeliveryServiceRateListener implements RatingStarBar.OnRatingChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryPersonEvaluateActivity activity;

    DeliveryServiceRateListener(DeliveryPersonEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(int level) {
        if (PatchProxy
                .proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 3162,
                        new Class[]{Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // level is passed through with no range check, so the label container must accept any
        // value the star bar reports.
        activity.labelContainer.showLevelLabels(level);
    }
}
