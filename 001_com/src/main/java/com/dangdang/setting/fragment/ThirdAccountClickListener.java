package com.dangdang.setting.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ThirdAccountClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewSecurityCenterFragment fragment;

    ThirdAccountClickListener(NewSecurityCenterFragment newSecurityCenterFragment) {
        this.fragment = newSecurityCenterFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38195, new Class[]{View.class}, Void.TYPE).isSupported) {
            // fragment.activity is used without a check, so it must be set; the NBS exit and
            // Sensors tracking run after every click.
            UrlDispatcher.getInstance().resolveAction(this.fragment.activity, "thirdaccount://").execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
