/*
 * Chooses what a retry tap does: a toast while an install is running, verification when the
 * package was already downloaded and the file still exists, a background download when storage
 * permissions are granted, and otherwise an update request with true through owner.listener, if
 * one is set.
 */
package com.dangdang.buy2.update;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.PermissionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 重试按钮点击事件监听
 */
@NBSInstrumented
public final class RetryClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ApkUpdater owner;

    RetryClickListener(ApkUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v,this) ;

        if (PatchProxy
                .proxy(new Object[] { v }, this, changeQuickRedirect, false,
                        20380, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (ApkUpdater.installing) {

            ToastManager.getInstance(owner.context).showText(
                    "正在安装，请稍候");

            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Both the flag and the file are checked, so a deleted file falls through to the download
        // branches instead of being verified.
        if (ApkUpdater.apkDownloaded && owner.apkFile.exists()) {

            owner.verifyApk(owner.context);

            NBSActionInstrumentation.onClickEventExit();

            return;

        } else if (PermissionHelper.hasAllPermissions(PermissionHelper.getStoragePermissions())) {

            // Reached only when the package is not ready and every permission returned by
            // getStoragePermissions is held.
            owner.showBackgroundDownload();

        } else {
            // 无下载权限，引导权限设置
            if (owner.listener != null) {

                owner.listener.onUpdateRequested(true);

            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
