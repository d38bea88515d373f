/*
 * Opens NewZoomImageActivity for one review picture. The whole imageUrls list goes in as URLS,
 * this listener's url's index in that list as POSITION, and IS_FROM_WRITE_REVIEW is set to true.
 * The activity is started for a result, so the outcome returns to the review activity's
 * onActivityResult with request code 119.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.business.image.NewZoomImageActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OpenPictureClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityWriteReview reviewActivity;
    final String url;

    OpenPictureClickListener(ActivityWriteReview activity, String s) {
        this.reviewActivity = activity;
        this.url = s;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3299, new Class[]{View.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this.reviewActivity, NewZoomImageActivity.class);
            intent.putExtra("URLS", this.reviewActivity.imageUrls);
            // indexOf compares with equals: with duplicate URLs the first match is used, and if
            // url is no longer in the list the position sent is -1.
            intent.putExtra("POSITION", this.reviewActivity.imageUrls.indexOf(this.url));
            intent.putExtra("IS_FROM_WRITE_REVIEW", true);
            this.reviewActivity.startActivityForResult(intent, 119);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
