/*
 * On a long press, checks connectivity and either shows a no-network toast or shows a ten-second
 * wait toast and sends diagnostics through ErrorReporter. The returned flag tells Android whether
 * the long press was consumed.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.ErrorReporter;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DataUploadLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ActivityAbout activity;

    DataUploadLongClickListener(ActivityAbout theActivity) {
        activity = theActivity;
    }

    @Override
    public final boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        // Starts true so the long press still counts as consumed when the network is down; only
        // the diagnostics call can change it.
        boolean result=true;
        // When a hot patch handles this call, its boxed result is returned instead, and the
        // instrumentation exit still runs so enter and exit stay paired.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1823, new Class[]{View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            result =  (Boolean) proxyResult.result;
            NBSActionInstrumentation.onLongClickEventExit();
            return result;
        }
        if (!NetworkUtils.isNetworkAvailable(activity.mContext)) {
            ToastManager.getInstance(activity.mContext).showWithDuration("无网络，请检查您的网络设置", 2000);
        } else {
            ToastManager.getInstance(activity.mContext).showWithDuration("正在收集数据上传，请等待10秒钟......", 10000);
            // The consumed flag becomes whatever sendDiagnostics reports, so a false return leaves
            // the long press unconsumed.
            result = ErrorReporter.sendDiagnostics(v.getContext());
        }
        NBSActionInstrumentation.onLongClickEventExit();
        return  result;
    }
}
