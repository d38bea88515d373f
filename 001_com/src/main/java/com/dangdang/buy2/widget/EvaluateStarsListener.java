/*
 * Forwards each rating change from a RatingStarBar to the owning EvaluateStarsView, which shows
 * the score for the new rating unless a patch redirect handles the call instead.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EvaluateStarsListener implements RatingStarBar.OnRatingChangeListener {

    public static ChangeQuickRedirect patchRedirect;
    final EvaluateStarsView view;

    EvaluateStarsListener(EvaluateStarsView evaluateStarsView) {
        this.view = evaluateStarsView;
    }

    @Override
    public final void onRatingChanged(int rating) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(rating)}, this, patchRedirect, false, 21038, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.view.showScore(rating);
    }

}
