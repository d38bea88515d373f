/*
 * Handles clicks on the upload-log button of a LottieNetworkStatusView: without a network it shows
 * a short toast, otherwise it disables the button, shows a longer toast and sends diagnostics
 * through ErrorReporter.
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

@NBSInstrumented
public final class LottieUploadClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final LottieNetworkStatusView owner;

    LottieUploadClickListener(LottieNetworkStatusView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch skips the body; onClickEventExit is still called to balance the enter
        // call.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22510, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Connectivity is checked again on every click, using the owner's context.
        if (!NetworkUtils.isNetworkConnected(owner.context)) {
            ToastManager.getInstance(owner.context).showWithDuration("\u65e0\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8bbe\u7f6e", 2000);
        } else {
            // Disabling first blocks repeated uploads until the owner's showState enables the
            // button again.
            owner.uploadButton.setEnabled(false);
            ToastManager.getInstance(owner.context).showWithDuration(
                    "\u6b63\u5728\u6536\u96c6\u6570\u636e\u4e0a\u4f20\uff0c\u8bf7\u7b49\u5f8510\u79d2\u949f......", 10000);
            ErrorReporter.sendDiagnostics(owner.context);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
