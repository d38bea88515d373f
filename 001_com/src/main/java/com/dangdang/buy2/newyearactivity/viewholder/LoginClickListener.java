package com.dangdang.buy2.newyearactivity.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LoginClickListener implements View.OnClickListener {
    final TitleViewHolder holder;

    LoginClickListener(TitleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported Robust patch result skips the login check, while the instrumentation exit
        // and click tracking still run.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 20442, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Login state is read from the view's context at click time rather than cached, so a login
        // completed since binding is seen on the next click.
        if (!DataHelper.isUserLoggedIn(v.getContext())) {
            AppLogger.error("没有登录");
            // Request code 16 comes back with the login result to the starting activity, where a
            // result handler would match on the same code.
            UrlDispatcher.getInstance().resolveAction(v.getContext(), "login://").setRequestCode(16).start();
        } else
            AppLogger.error("登录");

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static ChangeQuickRedirect changeRedirect;
}
