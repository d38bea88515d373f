package com.dangdang.buy2.redenvelope;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RightLandingClickListener implements View.OnClickListener {
    final RedEnvelopeCouponActivity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    RightLandingClickListener(RedEnvelopeCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // On the redirected return the exit hook and click tracking still run, keeping them paired
        // with the enter call.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22101, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // couponInfo and its page_info must be non-null when a click arrives, since neither is
        // checked.
        if (!TextUtils.isEmpty(activity.couponInfo.page_info.landing_right_url)) {
            if ("share://".equals(activity.couponInfo.page_info.landing_right_url.trim())) {
                activity.share();
            } else if (!StringUtils.isEmpty(activity.couponInfo.page_info.landing_right_url)) {
                UrlDispatcher.getInstance().resolveAction(activity.mContext, activity.couponInfo.page_info.landing_right_url).start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
