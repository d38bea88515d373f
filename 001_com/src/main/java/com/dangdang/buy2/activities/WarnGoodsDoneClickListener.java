/*
 * Handles the Done button of WarnGoodsActivity's dialog. It returns RESULT_OK with
 * warn_goods_success set to true, dismisses the dialog and finishes the activity, in that order.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 【类说明】弹窗点击完成按钮的事件
 */
@NBSInstrumented
public final class WarnGoodsDoneClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsActivity activity;

    WarnGoodsDoneClickListener(WarnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On the patched path the instrumentation is still closed before returning, keeping enter
        // and exit calls balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6867, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("warn_goods_success", true);
        // The caller can read warn_goods_success from the returned
        // intent.
        this.activity.setResult(Activity.RESULT_OK, intent);
        // The dialog is dismissed before finish, so it is not left showing on a finishing
        // activity's window. setResult also has to come before finish to reach the caller.
        this.activity.dialog.dismiss();
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
