/*
 * Reacts to the review rating bar by turning the rating into a whole-number grade and storing it
 * as a string in the activity's score field. It then shows the grade in orange, followed by
 * scoreText and getScoreText(grade), in scoreTextView.
 */
package com.dangdang.buy2.activities;

import android.text.Html;
import android.widget.RatingBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ReviewRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityWriteReview reviewActivity;

    ReviewRatingChangeListener(ActivityWriteReview activity) {
        this.reviewActivity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Unlike the click handlers there is no NBS pairing here; only the Sensors Data tracking
        // runs, on the patched path and the normal path alike.
        if (PatchProxy.proxy(new Object[]{ratingBar, Float.valueOf(rating), Byte.valueOf(fromUser ? (byte) 1 : 0)}, this, quickRedirect, false, 3304, new Class[]{RatingBar.class, Float.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar);
            return;
        }
        // The cast truncates before one is added: rating 2.5 gives 2 + 1 = 3, and rating 0 gives
        // 1.
        int grade = (int) rating + 1;
        this.reviewActivity.score = String.valueOf(grade);
        this.reviewActivity.scoreTextView.setText(Html.fromHtml("<font color='#ff7d00'>" + grade + "</font>" + this.reviewActivity.scoreText + this.reviewActivity.getScoreText(grade)));
        SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar);
    }
}
