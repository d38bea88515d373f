/*
 * Handles the image-source choice dialog in ActivityWriteReview. Items 0 and 1 both start
 * ImageShowerActivity for result with request code 99 and differ only in the which extra.
 * activity_id carries ImageShowerActivity's class name. Any other choice starts nothing, and
 * dialog tracking runs on every path.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class WriteReviewImageDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ActivityWriteReview activity;

    WriteReviewImageDialogListener(ActivityWriteReview activityWriteReview) {
        this.activity = activityWriteReview ;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick( DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 3308, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        Intent intent = new Intent();
        // The extra is the item index plus one, so the second item (which 1) sends which=2.
        switch (which) {
            case 0:
                intent.setClass(this.activity, ImageShowerActivity.class);
                intent.putExtra("which", 1);
                intent.putExtra("activity_id", ImageShowerActivity.class.getName());
                this.activity.startActivityForResult(intent, 99);
                break;
            case 1:
                intent.setClass(this.activity, ImageShowerActivity.class);
                intent.putExtra("which", 2);
                intent.putExtra("activity_id", ImageShowerActivity.class.getName());
                this.activity.startActivityForResult(intent, 99);
                break;
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
