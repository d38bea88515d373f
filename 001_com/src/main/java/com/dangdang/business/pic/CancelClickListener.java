/*
 * Click handler that closes a CropActivity without cropping and hands a cancelled result to the
 * screen that started it.
 */
package com.dangdang.business.pic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CancelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CropActivity activity;

    /**
     * Package-private; CropActivity creates it for the rephoto button in cloth mode.
     */
    CancelClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1963, new Class[]{View.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // An empty Intent rather than none, so the caller receives non-null data with no extras;
        // the result is set before finish so it reaches the caller.
        Intent resultIntent = new Intent();
        activity.setResult(Activity.RESULT_CANCELED, resultIntent);
        activity.finish();
        // The tracking exit calls run on both the patched and the normal path, so every enter call
        // is matched.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
