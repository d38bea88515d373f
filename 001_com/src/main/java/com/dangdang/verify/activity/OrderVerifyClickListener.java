/*
 * Handles the OK tap in OrderVerifyActivity. It builds an AccountCheckRequest from the activity's
 * mode and the picked order, sends it, and leaves the reply to OrderVerifySubmitCallback.
 */
package com.dangdang.verify.activity;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.verify.model.OrderVerifyModel;
import com.dangdang.verify.net.AccountCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderVerifyClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final OrderVerifyActivity activity;

    OrderVerifyClickListener(OrderVerifyActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, OrderVerifyClickListener.this);
        if (PatchProxy.proxy(new Object[]{v}, this, OrderVerifyClickListener.patchRedirect, false, 39326,
                new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // A new request is built on each tap, so a second tap sends a second, independent request.
        AccountCheckRequest request = new AccountCheckRequest(activity.mContext);
        // Security mode sends without SMS data, while login mode adds the SMS code and mobile read
        // from the Intent. For any other mode neither branch runs and smsMode is not set here.
        if(!StringUtils.isEmpty(activity.from)&& "security".equals(activity.from)){
            request.smsMode = false;
        }else if(!StringUtils.isEmpty(activity.from)&& "login".equals(activity.from)){
            request.smsMode = true;
            request.smsCode = activity.code;
            request.mobile = activity.mobile;
        }
        // The last order in state 1 supplies productId. onItemClick leaves at most one such order,
        // and with none picked productId is not set here.
        for(OrderVerifyModel orders: activity.orders){
            if (orders.state == 1) {
                request.productId = orders.pId;
            }
        }
        request.asyncRequest(new OrderVerifySubmitCallback(this, request));
        // The exit markers run once the async request has been sent, before any reply arrives.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
