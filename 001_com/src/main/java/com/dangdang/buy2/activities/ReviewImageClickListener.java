/*
 * Opens the full-screen zoom image activity for a review picture. The listener holds the whole
 * list of image URLs and the clicked image. On a tap it passes the list, the clicked image's index
 * in it and a review_info flag as intent extras.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.model.ReviewImages;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class ReviewImageClickListener implements View.OnClickListener {
    ReviewImageClickListener(ActivityReviewInfo activity, ArrayList imageUrls, ReviewImages images) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.images = images;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3176, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        Intent intent = new Intent(this.activity, NewZoomImageActivity.class);
        intent.putExtra("URLS", this.imageUrls);
        // indexOf compares with equals, so duplicate URLs resolve to the first match, and a source
        // missing from imageUrls gives -1. Example: with URLs [a, b, c] and imageSrc b, POSITION
        // is 1.
        intent.putExtra("POSITION", this.imageUrls.indexOf(this.images.imageSrc));
        intent.putExtra("review_info", true);
        this.activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    final ActivityReviewInfo activity;
    final ArrayList imageUrls;
    final ReviewImages images;
    public static ChangeQuickRedirect patchRedirect;
}
