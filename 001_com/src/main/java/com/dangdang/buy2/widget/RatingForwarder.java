/*
 * Passes each score from a RatingStarBar to EvaluateStarsView.updateRating, so the stars view
 * follows every rating change of the bar.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards rating changes of RatingStarBar to EvaluateStarsView.
 */
public final class RatingForwarder implements RatingStarBar.OnRatingChangedListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final EvaluateStarsView starsView;

    RatingForwarder(EvaluateStarsView starsview) {
        starsView = starsview;
    }

    @Override
    public final void onRatingChanged(int score) {

        // A Robust patch in changeQuickRedirect can take over, and then updateRating is not
        // called.
        if (PatchProxy.proxy(new Object[]{score}, this, changeQuickRedirect, false, 24985, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        starsView.updateRating(score);
    }
}
