/*
 * Handles the download message codes defined in ApkUpdater on the Looper of the thread that built
 * it, reading and writing ApkUpdater's static flags and the instance's dialogs. A failure or
 * exhausted retries clear downloading, autoDownloading and pendingAutoInstall and reset the UI. A
 * retry restarts downloadApk, and a progress update only touches the progress dialog. A finished
 * download either opens the install dialog (background download) or verifies the file and closes
 * the progress UI (foreground). The signature code runs verifySignature.
 */
package com.dangdang.buy2.update;

import android.os.Handler;
import android.os.Message;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UpdateHandler extends Handler
{
    public static ChangeQuickRedirect redirect;

     final ApkUpdater updater;

    UpdateHandler(ApkUpdater apkupdater)
    {
        super();
        updater = apkupdater;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if (PatchProxy.proxy(new Object[]
                {message}, this, redirect, false, 24201, new Class[]
                {Message.class}, Void.TYPE).isSupported)
        {
            return;
        }
        switch (message.what)
        {
            default:
                break;

            case ApkUpdater.DOWNLOAD_FAIL:
                updater.downloadProgress = -1;
                ApkUpdater.downloading = false;
                ApkUpdater.autoDownloading = false;
                ApkUpdater.pendingAutoInstall = false;
                updater.resetUpdateState();
                break;

            case ApkUpdater.DOWNLOAD_RETRY:
                // retriesLeft starts at 3. Retry messages bring it to 2, 1 and 0, each restarting
                // downloadApk; the fourth drops it to -1 and gives up. So at most three
                // re-downloads follow the first attempt.
                ApkUpdater.retriesLeft = ApkUpdater.retriesLeft - 1;
                if (ApkUpdater.retriesLeft < 0)
                {
                    ApkUpdater.downloading = false;
                    ApkUpdater.autoDownloading = false;
                    ApkUpdater.pendingAutoInstall = false;
                    updater.resetUpdateState();
                    return;
                } else
                {
                    updater.downloadApk(StringUtils.apkUrl);
                }
                break;
            case ApkUpdater.DOWNLOAD_UPDATE:
                if (updater.progressDialog != null)
                {
                    updater.progressDialog.setProgress(updater.downloadProgress);
                }
                break;
            case ApkUpdater.DOWNLOAD_FINISH:
                updater.downloadProgress = -1;
                ApkUpdater.downloadComplete = true;
                // Forced background download: the install dialog waits for the user, and
                // installPending lets resumeUpdate show it again later. No verification runs yet.
                if (StringUtils.forceUpdate && ApkUpdater.autoDownloading)
                {
                    // 强制更新且为自动下载：下载完成后弹出安装框，等待用户确认安装
                    if (updater.updateDialog != null && updater.updateDialog.isShowing())
                    {
                        updater.updateDialog.dismiss();
                    }
                    updater.showInstallDialog(updater.context);
                    ApkUpdater.installPending = true;
                    ApkUpdater.autoDownloading = false;
                    return;
                }


                // An optional background download also stops at the install dialog. On both early
                // returns, downloading and pendingAutoInstall are left untouched.
                if (ApkUpdater.autoDownloading)
                {
                    updater.showInstallDialog(updater.context);
                    ApkUpdater.autoDownloading = false;
                    return;
                }

                // Foreground path: verification starts before the progress dialog and the
                // notification are closed.
                updater.verifyDownloadedApk(updater.context);

                if (updater.progressDialog != null)
                {
                    updater.progressDialog.dismiss();
                }
                if (updater.notificationManager != null)
                {
                    if (updater.notificationBuilder != null)
                    {
                        // The notification is set to full progress and then cancelled straight
                        // away by the line below.
                        updater.notificationBuilder.setProgress(100, 100, false);
                        updater.notificationBuilder.setContentText("下载完成");
                        updater.notification = updater.notificationBuilder.getNotification();
                        updater.notificationManager.notify(updater.notificationId, updater.notification);
                    }
                    updater.notificationManager.cancel(updater.notificationId);
                }
                ApkUpdater.downloading = false;
                ApkUpdater.autoDownloading = false;
                ApkUpdater.pendingAutoInstall = false;
                break;

            case ApkUpdater.CHECK_PACKAGE_SIGNATURE:
                updater.verifySignature();
                break;
        }
    }

}
