/*
 * Handles the title button click in the single-apply case. It takes the first entry of the
 * activity's applyList and starts RXSaleAfterSelectDetailsActivity with that entry's
 * reverseApplyId under the extra key "reverseApplyId".
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dangdang.model.RXApplyList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AfterServiceOpenClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AfterServiceCallback parent;

    AfterServiceOpenClickListener(AfterServiceCallback afterServiceCallback) {
        super();
        this.parent = afterServiceCallback;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Every path out of onClick calls onClickEventExit and trackViewOnClick, so each enter
        // call is paired with an exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6258, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Index 0 relies on AfterServiceCallback having added exactly one apply before it attached
        // this listener.
        RXApplyList applyItem = this.parent.activity.applyList.get(0);
        Intent intent = new Intent(this.parent.activity, RXSaleAfterSelectDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("reverseApplyId", applyItem.reverseApplyId);
        intent.putExtras(bundle);
        this.parent.activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
