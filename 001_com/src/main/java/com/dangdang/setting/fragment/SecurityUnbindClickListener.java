/*
 * Click handler in SecurityCenterFragment for the unbind action. When the CancelStatusRequest
 * reply carries a dictType, the fragment's pending state is cleared first. The dictType action is
 * then resolved and run through UrlDispatcher.
 */
package com.dangdang.setting.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.setting.request.CancelStatusRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SecurityUnbindClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CancelStatusRequest data;
    final SecurityCenterFragment fragment;

    SecurityUnbindClickListener(SecurityCenterFragment securityCenterFragment, CancelStatusRequest cancelStatusRequest) {
        this.fragment = securityCenterFragment;
        this.data = cancelStatusRequest;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38224, new Class[]{View.class}, Void.TYPE).isSupported && !StringUtils.isEmpty(this.data.dictType)) {
            // The pending state is reset before the target screen opens. An empty dictType skips
            // both steps and leaves only the tracking calls.
            SecurityCenterFragment.clearPendingState(this.fragment);
            UrlDispatcher.getInstance().resolveAction(this.fragment.mContext, this.data.dictType).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
