/*
 * Closes the promotion list dialog's sheet when the bound view is tapped, inside the
 * click-tracking enter and exit calls. When PatchProxy reports the call as supported, the sheet
 * stays open and only the tracking calls run.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PromotionListClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicPromotionListDialogFragment fragment;

    PromotionListClickListener(MagicPromotionListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Each path out of this method ends with a matching onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Note the negation: hideSheet runs only when PatchProxy does not handle the call, and
        // both paths finish with the same two tracking calls.
        if (!PatchProxy.proxy(new Object[]{view}, this, this.changeQuickRedirect, false, 18233, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.fragment.hideSheet();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
