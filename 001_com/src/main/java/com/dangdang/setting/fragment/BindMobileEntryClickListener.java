/*
 * Click handler for the phone-binding entry of NewSecurityCenterFragment. Through UrlDispatcher it
 * routes to the bind-mobile or unbind-mobile screen, depending on whether the presenter's security
 * settings already hold a bound phone number. A click that comes before the presenter or its
 * settings exist does nothing.
 */
package com.dangdang.setting.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.setting.model.SecuritySettingBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BindMobileEntryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewSecurityCenterFragment fragment;

    BindMobileEntryClickListener(NewSecurityCenterFragment newSecurityCenterFragment) {
        this.fragment = newSecurityCenterFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The NBS enter and exit calls and the Sensors tracking wrap every click, including clicks
        // that the patch or null checks skip.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38194, new Class[]{View.class}, Void.TYPE).isSupported && this.fragment.presenter != null && this.fragment.presenter.getSecuritySetting() != null) {
            SecuritySettingBean b2 = this.fragment.presenter.getSecuritySetting();
            if (TextUtils.isEmpty(b2.bindingphone)) {
                UrlDispatcher.getInstance().resolveAction(this.fragment.activity, "bind_mobile_new://type=bind").execute();
            } else {
                UrlDispatcher.getInstance().resolveAction(this.fragment.activity, "bind_mobile_new://type=unbind&tel=" + b2.bindingphone).execute();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
