/*
 * Request callback for ActivityFind. When the CouponSource request finishes, it posts a
 * FindSourceRunnable to the activity's handler, which hands the request's data to the activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * FindSourceCallback
 * 请求完成后通过 handler 回到 ActivityFind 处理数据
 */
public final class FindSourceCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityFind activity;
    /**
     * Named dataSource but holds a CouponSource. The runnable reads getData from it when it runs.
     */
    final CouponSource dataSource;

    FindSourceCallback(ActivityFind activityFind, CouponSource couponSource) {
        this.activity = activityFind;
        this.dataSource = couponSource;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.handler.post(new FindSourceRunnable(this));
    }
}
