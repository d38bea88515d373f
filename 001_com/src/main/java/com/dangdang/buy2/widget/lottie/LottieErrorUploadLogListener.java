/*
 * Click handler for the upload-log view of a LottieErrorView2. Offline, it only shows a no-network
 * toast. Online, it disables the upload view, shows a long wait toast and starts sending
 * diagnostics. The view stays disabled until the owner's showError enables it again.
 */
package com.dangdang.buy2.widget.lottie;

import android.view.View;

import com.dangdang.core.log.ErrorReporter;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LottieErrorUploadLogListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final LottieErrorView2 owner;

    LottieErrorUploadLogListener(LottieErrorView2 errorView) {
        this.owner = errorView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported PatchProxy redirect replaces the whole upload path, but the tracking exit
        // calls still run.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 26655, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this.owner.context)) {
            ToastManager.getInstance(this.owner.context).show("无网络，请检查您的网络设置", 2000);
        } else {
            // Disabling the view first stops repeat taps from reaching this listener while
            // diagnostics are collected. The 10000 duration pairs with the toast's ten-second wait
            // text.
            this.owner.uploadLogView.setEnabled(false);
            ToastManager.getInstance(this.owner.context).show("正在收集数据上传，请等待10秒钟......", 10000);
            ErrorReporter.sendDiagnostics(this.owner.context);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
