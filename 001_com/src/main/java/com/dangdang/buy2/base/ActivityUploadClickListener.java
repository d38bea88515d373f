/*
 * Click handler that starts a diagnostics upload from a NormalActivity: it disables the given
 * button, then either warns that there is no network or shows a ten-second wait message and asks
 * ErrorReporter to send diagnostics.
 */
package com.dangdang.buy2.base;

import android.view.View;
import android.widget.TextView;

import com.dangdang.core.log.ErrorReporter;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActivityUploadClickListener implements View.OnClickListener {

    final NormalActivity activity;
    final TextView button;

    ActivityUploadClickListener(NormalActivity activity, TextView button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6945, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Disabling happens before the network check, so the button is off in both branches and
        // further taps are not delivered to it.
        button.setEnabled(false);
        // 上传用户信息日志功能
        if (!NetworkUtils.isNetworkAvailable(activity.mContext)) {
            ToastManager.getInstance(activity.mContext).showWithDuration("无网络，请检查您的网络设置", 2000);
        } else {
            // The 10000 ms duration matches the ten seconds the message asks the user to wait; the
            // no-network toast uses 2000 ms.
            ToastManager.getInstance(activity.mContext)
                    .showWithDuration("正在收集数据上传，请等待10秒钟......", 10000);
            ErrorReporter.sendDiagnostics(view.getContext());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect patchRedirect;
}
