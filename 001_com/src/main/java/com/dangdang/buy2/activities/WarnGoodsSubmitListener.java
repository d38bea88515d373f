/*
 * Handles the submit click on WarnGoodsActivity. It checks the phone and content fields, then
 * sends a POST WarnGoodsRequest whose completion is handled by WarnGoodsResponseCallback. Either
 * failed check shows the same hint toast and sends nothing. Every return path closes the NBS and
 * Sensors instrumentation opened at the start.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.WarnGoodsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 【类说明】目标页面发送催货请求
 */
@NBSInstrumented
public final class WarnGoodsSubmitListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsActivity activity;

    WarnGoodsSubmitListener(WarnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6864, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the length is checked: any 11 characters pass, while 10 or 12 characters fail.
        if (this.activity.phoneEdit.getText().length() != 11) {
            ToastManager.getInstance(this.activity.mContext).showToast("请完整填写催货信息以便及时为您提供服务！");
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // An empty comment gets the same hint and also stops the request.
        if (this.activity.contentEdit.getText().length() == 0) {
            ToastManager.getInstance(this.activity.mContext).showToast("请完整填写催货信息以便及时为您提供服务！");
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The Editable contents are converted to Strings with + "" when the request is built, so
        // edits made while it is in flight do not change it.
        WarnGoodsRequest croutsRequest = new WarnGoodsRequest(this.activity.mContext, this.activity.productId, this.activity.phoneEdit.getText() + "", this.activity.contentEdit.getText() + "");
        croutsRequest.setRequestPost(true);
        croutsRequest.setShowToast(true);
        // The same request instance is handed to the callback, so it can read checkResponse and
        // result from the object that actually ran.
        croutsRequest.asyncRequest(new WarnGoodsResponseCallback(this, croutsRequest));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
