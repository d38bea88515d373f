package com.dangdang.buy2.redenvelope;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Mirrors the right landing handler but uses landing_left_url. couponInfo and page_info must
 * already be set.
 */
@NBSInstrumented
public final class LandingLeftClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
	final RedEnvelopeCouponActivity activity;

	LandingLeftClickListener(RedEnvelopeCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 18683, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (!TextUtils.isEmpty(activity.couponInfo.page_info.landing_left_url)) {
			if ("share://".equals(activity.couponInfo.page_info.landing_left_url.trim())){
				activity.share();
			}else {
				UrlDispatcher.getInstance().route(activity, activity.couponInfo.page_info.landing_left_url).navigate();
			}
		}
        NBSActionInstrumentation.onClickEventExit();
    }
}
