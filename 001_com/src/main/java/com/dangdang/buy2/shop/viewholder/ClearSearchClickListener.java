/*
 * Empties the owning DDPhoneSearchVH's search field when its clear control is clicked.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ClearSearchClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPhoneSearchVH owner;

    ClearSearchClickListener(DDPhoneSearchVH owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Even when patchRedirect takes the call, the exit and tracking calls run before
        // returning, so every onClickEventEnter is matched by an onClickEventExit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 23639, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Setting empty text notifies any TextWatcher on searchKey; if SearchTextWatcher is
        // attached, it then hides the cancel control because the text is now empty.
        this.owner.searchKey.setText("");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
