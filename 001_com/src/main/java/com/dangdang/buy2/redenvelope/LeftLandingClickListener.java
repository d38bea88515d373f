package com.dangdang.buy2.redenvelope;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LeftLandingClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RedEnvelopeCouponActivity activity;

    LeftLandingClickListener(RedEnvelopeCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22103, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // couponInfo and its page_info must already be set when a click arrives, because neither
        // is null-checked.
        if (!TextUtils.isEmpty(activity.couponInfo.page_info.landing_left_url)) {
            if ("share://".equals(activity.couponInfo.page_info.landing_left_url.trim())) {
                activity.share();
            } else {
                UrlDispatcher.getInstance().resolveAction(activity.mContext, activity.couponInfo.page_info.landing_left_url).start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
