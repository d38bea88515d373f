/*
 * Request callback for ActivityFind. When the DataSource request finishes, it posts a
 * FindDataRunnable to the activity's handler. That runnable passes the same DataSource back to the
 * activity, so the handler decides which thread processes the result.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.DataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * FindDataCallback
 * 请求完成后通过 handler 回到 ActivityFind 处理数据
 */
public final class FindDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityFind activity;
    /**
     * Kept so the runnable can pass this request object to the activity unchanged.
     */
    final DataSource dataSource;

    FindDataCallback(ActivityFind activityFind, DataSource dataSource) {
        this.activity = activityFind;
        this.dataSource = dataSource;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3080, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.handler.post(new FindDataRunnable(this));
    }
}
