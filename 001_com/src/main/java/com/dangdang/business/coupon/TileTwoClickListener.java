/*
 * Steps the second tile column through the four rows of the owner's image, one row per tap. Its
 * counter offsetTwo lives on the owner, so setBitmap and reset zero it and the next tap starts
 * again from row 1. Taps while no image is stored change nothing.
 */
package com.dangdang.business.coupon;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TileTwoClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CouponDialog owner;

    TileTwoClickListener(CouponDialog owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1260, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (null == owner.sourceBitmap) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The top row is shown at count 0, so taps show rows 1, 2, 3 and then 0, because the row
        // is the count modulo 4.
        owner.offsetTwo += 1;
        int offset = owner.offsetTwo % 4;
        int width = owner.sourceBitmap.getWidth() / 4;
        int height = owner.sourceBitmap.getHeight() / 4;
        // The slice size comes from the current image: for 400x200 the slices are 100x50, this
        // column starts at x 100, and the third tap takes y 150.
        Bitmap target = Bitmap.createBitmap(owner.sourceBitmap, width, offset * height, width, height);
        owner.tileTwo.setImageBitmap(target);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
