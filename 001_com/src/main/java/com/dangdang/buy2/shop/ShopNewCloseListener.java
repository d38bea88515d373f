/*
 * Click handler that closes the new shop page. It hides the soft keyboard for the activity and
 * then finishes it. Every click is bracketed by NBS click instrumentation and reported to Sensors
 * Data view-click tracking.
 */
package com.dangdang.buy2.shop;

import android.view.View;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopNewCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The activity the click acts on, set once by the package-private constructor.
     */
    final ShopNewActivity activity;

    ShopNewCloseListener(ShopNewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        // When the Robust redirect reports the call as handled, the normal body is skipped. The
        // instrumentation exit and click tracking still run, so each enter call is paired with an
        // exit.
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 22886, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        KeyboardUtils.hideKeyboard(this.activity);
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }

}
