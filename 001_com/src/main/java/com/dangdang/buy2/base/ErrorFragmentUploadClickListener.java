/*
 * Upload-diagnostics click on an ErrorFragment. It disables the TextView given to the constructor
 * and checks the network with the fragment's context. With no network, it shows a toast and
 * re-enables the TextView. Otherwise it shows a wait toast and calls ErrorReporter.sendDiagnostics
 * with the clicked view's context. The TextView toggled is the one passed in, which need not be
 * the clicked view.
 */
package com.dangdang.buy2.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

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
public final class ErrorFragmentUploadClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ErrorFragment fragment;
    /**
     * This TextView is enabled and disabled by this listener, separate from the view passed to
     * onClick.
     */
    final TextView textView;

    ErrorFragmentUploadClickListener(ErrorFragment fragment, TextView textView) {
        super();
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched call skips the disable, the network check and both toasts, and only closes the
        // instrumentation.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 8238, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Disabled before the network check and re-enabled when there is no network, so the
        // upload can be tried again.
        this.textView.setEnabled(false);
        Context localContext;
        // No network: the toast reads "no network, please check your network settings" and is
        // shown with a second argument of 2000.
        if (!NetworkUtils.isNetworkAvailable(this.fragment.context)) {
            localContext = this.fragment.context;
            ToastManager toast = ToastManager.make(localContext);
            String message = "无网络，请检查您的网络设置";
            toast.show(message, 2000);
            this.textView.setEnabled(true);
        } else {
            // With network, this path does not re-enable the TextView, so it stays disabled after
            // the upload starts.
            localContext = this.fragment.context;
            ToastManager toast = ToastManager.make(localContext);
            String message = "正在收集数据上传，请等待10秒钟......";
            // The message asks the user to wait ten seconds while data is collected, and the
            // second argument here is 10000 against 2000 on the no-network path.
            toast.show(message, 10000);
            // The diagnostics call takes the clicked view's context, not the fragment's context
            // field used for the check and toasts.
            ErrorReporter.sendDiagnostics(view.getContext());
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
