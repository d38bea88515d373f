/*
 * Steps the fourth tile column through the four rows of the owner's image, one row per tap. Its
 * counter offsetFour lives on the owner, so setBitmap and reset zero it and the next tap starts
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
public final class TileFourClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CouponDialog owner;

    TileFourClickListener(CouponDialog owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1262, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (null == owner.sourceBitmap) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The top row is shown at count 0, so taps show rows 1, 2, 3, 0, 1 and so on, since the
        // row is the count modulo 4.
        owner.offsetFour += 1;
        int offset = owner.offsetFour % 4;
        int width = owner.sourceBitmap.getWidth() / 4;
        int height = owner.sourceBitmap.getHeight() / 4;
        // The slice size comes from the current image: for 400x200 the slices are 100x50, this
        // column starts at x 300, and the second tap takes y 100.
        Bitmap target = Bitmap.createBitmap(owner.sourceBitmap, 3 * width, offset * height, width, height);
        owner.tileFour.setImageBitmap(target);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
