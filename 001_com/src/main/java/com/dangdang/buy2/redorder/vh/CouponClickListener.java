/*
 * Handles a tap on a coupon row. It first lets the coupon holder's optional listener see the
 * coupon's applyId, then opens the coupon's product link through UrlDispatcher.
 */
package com.dangdang.buy2.redorder.vh;

import android.view.View;

import com.dangdang.business.model.CommonCouponBean;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class CouponClickListener implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;

    final RedOrderCouponVH couponVH;

    final CommonCouponBean coupon;

    CouponClickListener(RedOrderCouponVH couponVH, CommonCouponBean coupon) {
        this.couponVH = couponVH;
        this.coupon = coupon;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Every exit path, including the early return when the patch proxy handles the call, must
        // end with onClickEventExit and trackViewOnClick so the instrumentation calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22295, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if(couponVH.clickListener != null){
            // The applyId goes into a JSON object stored as the tag of the clicked view, and then
            // the holder's listener is called with useView. If put throws, the listener is not
            // called.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("applyId",coupon.applyId);
                v.setTag(jsonObject);
                couponVH.clickListener.onClick(couponVH.useView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not a listener is set, using the context of useView.
        UrlDispatcher.getInstance().resolveAction(couponVH.useView.getContext(), coupon.productAppUrl).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
