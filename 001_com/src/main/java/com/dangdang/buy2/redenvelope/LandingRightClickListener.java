package com.dangdang.buy2.redenvelope;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LandingRightClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
	final RedEnvelopeCouponActivity activity;

	LandingRightClickListener(RedEnvelopeCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 18681, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // couponInfo and page_info are read without null checks, so both must be set before this
        // button can be clicked.
        if (!TextUtils.isEmpty(activity.couponInfo.page_info.landing_right_url)) {
			if ("share://".equals(activity.couponInfo.page_info.landing_right_url.trim())) {
				activity.share();
			} else {
				UrlDispatcher.getInstance().route(activity, activity.couponInfo.page_info.landing_right_url).navigate();
			}
		}
        NBSActionInstrumentation.onClickEventExit();
    }
}
