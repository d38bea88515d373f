/*
 * Passes a click on a color-size product image on to the click listener held by its view holder,
 * inside click instrumentation. Each click first calls the instrumentation enter hook, then gives
 * a patch redirect the chance to handle the call, and ends with the exit hook and a Sensors
 * click-tracking call on both paths.
 */
package com.dangdang.buy2.magicproduct.dialog.sizecolor;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ColorSizeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The listener is read from this holder on each click, so a listener set on the holder after
     * construction is still used.
     */
    final ColorSizeProductImageVH viewHolder;

    ColorSizeClickListener(ColorSizeProductImageVH colorSizeProductImageVH) {
        this.viewHolder = colorSizeProductImageVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch handles the call, the exit and tracking calls still run, so each enter
        // hook is matched before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18387, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A holder with no listener turns the click into a no-op apart from the tracking calls.
        if (this.viewHolder.clickListener != null) {
            this.viewHolder.clickListener.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
