package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.CouponTab;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/** 优惠券详情 - tabClickListener  */
@NBSInstrumented
public final class CouponTabClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CouponDetailActivity activity;
    final CouponTab tab;

    CouponTabClickListener(CouponDetailActivity activity, CouponTab tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        // Enter and exit bracket the click; both return paths call exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 2924, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String path = "category://cid=" + tab.path;
        Bundle bundle = new Bundle();
        // 优惠券跳转到分类列表
        bundle.putString("refer_page", "coupon_detail");
        // The bundle is attached to the route built for this uri, so the refer_page value travels
        // with this navigation only.
        UrlDispatcher.getInstance().route(activity, path).withExtras(bundle);
        NBSActionInstrumentation.onClickEventExit();
    }
}
