/*
 * Reacts to the install button of the confirmation dialog: while ApkUpdater.installing is set it
 * only shows a toast and leaves the dialog open, otherwise it dismisses and clears
 * owner.confirmDialog and starts owner.verifyApk. Every return path pairs the instrumentation
 * enter call with an exit call.
 */
package com.dangdang.buy2.update;

import android.content.Context;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 无界面安装按钮点击事件监听
 */
@NBSInstrumented
public final class InstallClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ApkUpdater owner;

    final Context context;

    InstallClickListener(final ApkUpdater owner, final Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {

        NBSActionInstrumentation.onClickEventEnter(view,this) ;

        if (PatchProxy
                .proxy(new Object[] { view }, this, changeQuickRedirect,
                        false, 20375,
                        new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Checked first so a second tap during installation neither closes the dialog nor starts
        // another verification.
        if (ApkUpdater.installing) {

            ToastManager.getInstance(owner.context).showText(
                    "正在安装，请稍候");

            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        owner.confirmDialog.dismiss();

        owner.confirmDialog = null;

        // Verification runs with the context captured at construction, not owner.context.
        owner.verifyApk(context);

        NBSActionInstrumentation.onClickEventExit();

    }
}
