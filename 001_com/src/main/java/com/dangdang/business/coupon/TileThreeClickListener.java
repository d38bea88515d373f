/*
 * Steps the third tile column through the four rows of the owner's image, one row per tap. Its
 * counter offsetThree lives on the owner, so setBitmap and reset zero it and the next tap starts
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
public final class TileThreeClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CouponDialog owner;

    TileThreeClickListener(CouponDialog owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1261, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (null == owner.sourceBitmap) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The top row is shown at count 0, so the fourth tap gives 4 % 4 = 0 and brings the tile
        // back to the top row.
        owner.offsetThree += 1;
        int offset = owner.offsetThree % 4;
        int width = owner.sourceBitmap.getWidth() / 4;
        int height = owner.sourceBitmap.getHeight() / 4;
        // The slice size comes from the current image: for 600x400 the slices are 150x100, this
        // column starts at x 300, and the third tap takes y 300.
        Bitmap target = Bitmap.createBitmap(owner.sourceBitmap, 2 * width, offset * height, width, height);
        owner.tileThree.setImageBitmap(target);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
