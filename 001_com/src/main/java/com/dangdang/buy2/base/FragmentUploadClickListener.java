/*
 * Click handler for the error page's diagnostics button: with no network it shows a two-second
 * warning, otherwise a ten-second wait message while ErrorReporter sends diagnostics using the
 * clicked view's context.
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

/**
 * 错误页面专属，这里持有button，点击后禁用
 *
 */
@NBSInstrumented
public final class FragmentUploadClickListener implements View.OnClickListener {

    final ErrorFragment fragment;
    final TextView button;

    FragmentUploadClickListener(ErrorFragment fragment, TextView button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The patched path returns early but still calls exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6892, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The button passed in at construction, not necessarily the clicked view, is the one
        // disabled, and it is disabled before either branch runs.
        button.setEnabled(false);
        // 上传用户信息日志功能
        if (!NetworkUtils.isNetworkAvailable(fragment.context)) {
            ToastManager.getInstance(fragment.context).showWithDuration("无网络，请检查您的网络设置", 2000);
        } else {
            ToastManager.getInstance(fragment.context).showWithDuration(
                    "正在收集数据上传，请等待10秒钟......", 10000);
            // The clicked view's context is used here, while the toasts use the fragment's context
            // field.
            ErrorReporter.sendDiagnostics(view.getContext());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect patchRedirect;
}
