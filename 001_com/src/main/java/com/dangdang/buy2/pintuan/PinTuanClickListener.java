/*
 * Retry handler for PinTuanFragment's error view. With a network available, it re-issues the
 * presenter request from requestInfo's params, passing null and false as the other two arguments.
 * It then hides the error state and shows loading. Offline, it only shows a toast and leaves the
 * error view as it is.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 网络异常重试点击监听器
 */
@NBSInstrumented
public final class PinTuanClickListener implements View.OnClickListener {

    final PinTuanFragment pinTuanFragment;

    PinTuanClickListener(PinTuanFragment pinTuanFragment) {
        this.pinTuanFragment = pinTuanFragment;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A handled Robust redirect skips the request but still closes the instrumentation span
        // and records the click, matching the normal exit at the end.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20847, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (NetworkUtils.isNetworkAvailable(pinTuanFragment.mContext)) {
            // The error view is hidden and the loading view shown right after the request is
            // issued, without waiting for its result.
            pinTuanFragment.presenter.requestData(pinTuanFragment.requestInfo.getParams(), null, false); pinTuanFragment.errorHolder.setErrorVisible(false); pinTuanFragment.errorHolder.setLoadingVisible(true);
        } else {
            ToastManager.getInstance(pinTuanFragment.getContext()).showToast("网络不可用", 1000, 17);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
