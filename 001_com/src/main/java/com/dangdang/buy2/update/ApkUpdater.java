/*
 * Drives an in-app APK update. It decides from the network type, the autoupdate preference and the
 * force-update setting whether to show an optional update dialog, show a forced one, or start a
 * silent background download. It then downloads to one fixed file on external storage, checks its
 * size and signing certificate, and starts an ACTION_VIEW intent for the package. Download state
 * lives in static flags shared by all instances, while the dialogs and the handler belong to each
 * instance. UpdateHandler receives the download result codes and hands control on to the install
 * dialog, verifyDownloadedApk or resetUpdateState. Most methods first ask PatchProxy and return
 * early when it reports the call as handled.
 */
package com.dangdang.buy2.update;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.SystemCompat;
import com.dangdang.utils.PermissionUtils;
import com.dangdang.utils.network.ContentLengthTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentationHttpClient;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

@NBSInstrumented
public final class ApkUpdater
{
    /**
     * Handed to each PatchProxy.proxy call below, together with that method's own number.
     */
    public static ChangeQuickRedirect redirect;

    /**
     * Retry budget copied into retriesLeft by the constructor and by resetUpdateState.
     * shouldRetryDownload uses twice this value, 6, as its reconnect ceiling.
     */
    private static final int RETRY_TIME = 3;

    /**
     * Message.what codes switched on in UpdateHandler.handleMessage. FAIL clears every download
     * flag and resets the UI, and RETRY spends one unit of retriesLeft before downloading again.
     */
    static final int DOWNLOAD_FAIL = 103;

    static final int DOWNLOAD_RETRY = 104;

    /**
     * UPDATE only pushes downloadProgress into the progress dialog. FINISH chooses between showing
     * the install dialog and calling verifyDownloadedApk.
     */
    static final int DOWNLOAD_UPDATE = 101;

    static final int DOWNLOAD_FINISH = 102;

    /**
     * Routes verifySignature through the handler, so it runs on the handler's thread.
     */
    static final int CHECK_PACKAGE_SIGNATURE = 105;

    /**
     * Set by armAutoInstall only while a background download runs. consumePendingAutoInstall reads
     * and clears it once, and it is cleared on every failure and on a foreground finish.
     */
    static volatile boolean pendingAutoInstall;

    /**
     * Certificate string that the downloaded APK's first signature must equal. While it stays
     * null, verifySignature rejects every package.
     */
    String expectedSignature = null;

    public interface UpdateListener
    {
        void onResult(boolean success);
    }

    ApkUpdateDialog updateDialog = null;
    ApkProgressDialog progressDialog = null; // 自定义的下载进度对话框
    ApkInstallDialog installDialog = null;
    UpdateListener listener;
    /**
     * Only read in the shown code, and null-checked at each use in resetUpdateState,
     * verifyDownloadedApk and UpdateHandler. notificationId selects the notification they cancel.
     */
    NotificationManager notificationManager = null;
    NotificationCompat.Builder notificationBuilder;
    Notification notification = null;
    /**
     * 与下载任务状态相关的标志位
     */
    static volatile boolean downloading; // 当前是否正在下载更新包
    static volatile boolean autoDownloading; // 是否正在自动更新中
    static boolean installing; // 安装包下载完成，正在校验并安装
    /**
     * Set when UpdateHandler handles DOWNLOAD_FINISH. While it is set, checkAutoUpdate verifies
     * the existing apkFile instead of downloading again. resetUpdateState clears it.
     */
    static boolean downloadComplete;
    /**
     * 当前是否处于"下载完成，等待用户确认安装"的状态.
     */
    static boolean installPending;
    /**
     * -1 means no download is being shown, and FAIL and FINISH set it back to -1. downloadApk sets
     * 0 before its thread starts. resumeUpdate reopens the progress dialog only when the value is
     * 0 or more.
     */
    volatile int downloadProgress = -1; // 下载的百分比进度

    Context context;
    private PendingIntent pendingIntent = null;
    int notificationId = 0;

    /**
     * Static, so the constructor resetting it also resets the budget of a download started by
     * another instance.
     */
    static int retriesLeft = RETRY_TIME;
    /**
     * Built in the field initializer with Handler's no-argument constructor, so it binds to the
     * Looper of the thread that constructs ApkUpdater, and that thread must have one.
     */
    Handler handler = new UpdateHandler(this);

    File apkFile;

    public ApkUpdater(Context context)
    {
        this.context = context;
        retriesLeft = RETRY_TIME;
        // Fixed path at the root of external storage. The download, the size check and the
        // signature check all use this one file.
        apkFile = new File(Environment.getExternalStorageDirectory(), StringUtils.apkNamePrefix + "_Storefront.apk");
    }

    public final void setListener(UpdateListener listener)
    {
        this.listener = listener;
    }

    public final void resumeUpdate()
    {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24182, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Only a forced update reopens a dialog, checked from the latest stage back: install
        // waiting, then download running, then nothing started. A running download whose progress
        // is still -1 reopens nothing.
        if (StringUtils.forceUpdate)
        {
            if (installPending)
            {
                showInstallDialog(context);
            } else if (downloading)
            {
                if (downloadProgress >= 0)
                {
                    showProgressDialog(context);
                }
            } else
            {
                showForceUpdateDialog(context);
            }
        }
    }

    public final void promptUpdate()
    {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24183, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // The guards run in this order: an install in progress wins over every other message, and
        // an empty URL returns silently before the network check.
        if (installing)
        {
            ToastManager.getInstance(context).show("正在安装中，请稍候");
            return;
        }
        if (TextUtils.isEmpty(StringUtils.apkUrl))
        {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context))
        {
            ToastManager.getInstance(context).show("网络不可用，请检查网络后重试");
            return;
        }
        if (downloading)
        {
            ToastManager.getInstance(context).show("新版本下载中，可在状态栏查看。");
            return;
        }
        if (autoDownloading)
        {
            ToastManager.getInstance(context).show("正在自动下载中，请稍等");
            return;
        }
        armAutoInstall();
        try
        {
            Thread.sleep(100);
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        showUpdateDialog(context);
    }

    public final void checkAutoUpdate()
    {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24184, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (TextUtils.isEmpty(StringUtils.apkUrl))
        {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context))
        {
            ToastManager.getInstance(context).show("网络不可用，请检查网络后重试");
            return;
        }
        if (autoDownloading || downloading)
        {
            return;
        }
        // On Wi-Fi with forceUpdateOnWifi set, the forced dialog wins over the autoupdate
        // preference and no background download starts.
        if ("wifi".equals(StringUtils.networkType) && StringUtils.forceUpdateOnWifi)
        {
            showForceUpdateDialog(context);
            return;
        }
        // The autoupdate preference defaults to true when it was never stored. Example: with it
        // true on a mobile network and forceUpdate false, the method returns without any dialog or
        // download.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("autoupdate", true))
        {
            if (!"wifi".equals(StringUtils.networkType))
            {
                if (StringUtils.forceUpdate)
                {
                    showForceUpdateDialog(context);
                }
                return;
            }
            // A finished download whose file is still present is verified rather than fetched
            // again.
            if (downloadComplete && apkFile.exists())
            {
                verifyDownloadedApk(context);
            } else
            {
                if (StringUtils.forceUpdate)
                {
                    if (PermissionUtils.hasPermissions(PermissionUtils.storagePermissions()))
                    {
                        showForceUpdateDialog(context);
                        // The flags are set before downloadApk so that its no-network branch can
                        // clear them. autoDownloading true with downloading false marks a
                        // background download, and UpdateHandler finishes that kind by showing the
                        // install dialog instead of verifying.
                        autoDownloading = true;
                        downloading = false;
                        downloadApk(StringUtils.apkUrl);
                    } else
                    {
                        // Without storage permission only the dialog is shown; downloadApk checks
                        // the same permissions and would not start either.
                        showForceUpdateDialog(context);
                    }
                } else
                {
                    if (PermissionUtils.hasPermissions(PermissionUtils.storagePermissions()))
                    {
                        autoDownloading = true;
                        downloading = false;
                        downloadApk(StringUtils.apkUrl);
                    }
                }
            }
        } else
        {
            // With autoupdate off, an optional update is offered only on Wi-Fi, while a forced one
            // is offered on any network.
            if (StringUtils.forceUpdate)
            {
                showForceUpdateDialog(context);
            } else
            {
                if ("wifi".equals(StringUtils.networkType))
                {
                    showUpdateDialog(context);
                }
            }
            return;
        }
    }

    void showInstallDialog(Context context)
    {
        if (PatchProxy.proxy(new Object[]
                {context}, this, redirect, false, 24185, new Class[]
                {Context.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // Skipped for a null context or for an Activity that is finishing, so no dialog is
        // attached to a closing screen.
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing()))
        {
            installDialog = new ApkInstallDialog(context);
            installDialog.show();
            installDialog.setUpdateMsg(StringUtils.updateMessage);
            installDialog.setOnWaitListener(new InstallDismissListener(this));
            installDialog.setOnInstallListener(new ConfirmInstallListener(this, context));
            if (StringUtils.forceUpdate)
            {
                // 强制更新：不允许点击外部关闭，并隐藏取消按钮
                installDialog.setCanceledOnTouchOutside(false);
                installDialog.goneCancalBtn();
                installDialog.setOnCancelListener(new DismissCancelListener(this, context));
            }
        }
    }

    private void showUpdateDialog(Context context)
    {
        if (PatchProxy.proxy(new Object[]
                {context}, this, redirect, false, 24186, new Class[]
                {Context.class}, Void.TYPE).isSupported)
        {
            return;
        }
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing()))
        {
            updateDialog = new ApkUpdateDialog(context);

            updateDialog.show();
            updateDialog.setMsgBoxStyle(StringUtils.msgBoxStyle);
            updateDialog.setUpdateMsg(StringUtils.updateMessage);
            updateDialog.setBtnConfrimText(StringUtils.confirmButtonText);
            updateDialog.setBtnCancelText(StringUtils.cancelButtonText);

            updateDialog.setOnWaitListener(new DismissClickListener(this));
            updateDialog.setOnDownloadListener(new UpdateClickListener(this));

        }
    }

    /**
     * Fetches the content length of StringUtils.apkUrl. ContentLengthCallback receives it together with isPull.
     */
    public final void requestVersionInfo(final boolean isPull)
    {
        if (PatchProxy.proxy(new Object[]
                {isPull ? (byte) 1 : (byte) 0}, this, redirect, false, 24187, new Class[]
                {Boolean.TYPE}, Void.TYPE).isSupported)
        {
            return;
        }
        ContentLengthTask task = new ContentLengthTask();
        task.setListener(new ContentLengthCallback(this, isPull));
        task.execute(StringUtils.apkUrl);
    }

    final void startDownload(boolean reuseAutoDownload)
    {
        if (PatchProxy.proxy(new Object[]
                {reuseAutoDownload ? (byte) 1 : (byte) 0}, this, redirect, false, 24188, new Class[]
                {Boolean.TYPE}, Void.TYPE).isSupported)
        {
            return;
        }
        // true hands over to beginDownload, which adopts a running background download instead of
        // starting a second one. false always starts a fresh download.
        if (reuseAutoDownload)
        {
            beginDownload();
            return;
        }
        downloadDirectly();
    }

    private void downloadDirectly()
    {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24189, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // The flags change before downloadApk so the new download counts as foreground. The
        // progress dialog is created after downloadApk has set downloadProgress to 0.
        autoDownloading = false;
        downloading = true;
        downloadApk(StringUtils.apkUrl);
        showProgressDialog(context);
        if (updateDialog != null)
        {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    private void showForceUpdateDialog(Context context)
    {
        if (PatchProxy.proxy(new Object[]
                {context}, this, redirect, false, 24190, new Class[]
                {Context.class}, Void.TYPE).isSupported)
        {
            return;
        }
        /**
         * 强制更新，不允许点击外部收起更新提示框
         */
        updateDialog = new ApkUpdateDialog(context);
        updateDialog.setCanceledOnTouchOutside(false);

        updateDialog.show();
        updateDialog.mustUpdate();
        updateDialog.setBtnConfrimText(StringUtils.confirmButtonText);
        updateDialog.setBtnCancelText(StringUtils.cancelButtonText);
        updateDialog.setUpdateMsg(StringUtils.updateMessage);
        updateDialog.setOnDownloadListener(new DownloadClickListener(this));
        updateDialog.setOnCancelListener(new CancelDismissListener(this, context));


    }

    final void beginDownload()
    {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24191, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // A background download that is already running is taken over rather than restarted.
        // Clearing autoDownloading then makes UpdateHandler treat its finish as a foreground one
        // and call verifyDownloadedApk.
        if (!autoDownloading)
        {
            downloadApk(StringUtils.apkUrl);
        }
        autoDownloading = false;
        downloading = true; // 确认下载后即设置下载标志位
        // 显示进度条
        showProgressDialog(context);
        // 取消更新对话框
        if (updateDialog != null)
        {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    final void showProgressDialog(Context context)
    {
        if (PatchProxy.proxy(new Object[]
                {context}, this, redirect, false, 24192, new Class[]
                {Context.class}, Void.TYPE).isSupported)
        {
            return;
        }
        progressDialog = new ApkProgressDialog(context);
        progressDialog.show();
        progressDialog.setUpdateMsg(StringUtils.updateMessage);
        // Starts at the current downloadProgress, so a dialog reopened by resumeUpdate shows how
        // far the download has got. DOWNLOAD_UPDATE messages move it on from there.
        progressDialog.setProgress(downloadProgress);
        progressDialog.setOnCancelListener(new NotificationCancelListener(this, context));
    }

    void downloadApk(String url)
    {
        if (PatchProxy.proxy(new Object[]
                {url}, this, redirect, false, 24193, new Class[]
                {String.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // Without a network the download is abandoned: all three flags are cleared, then
        // resetUpdateState closes the dialogs and the notification and restores the retry budget.
        if (!NetworkUtils.isNetworkAvailable(context))
        {
            ToastManager.getInstance(context).show("网络不可用，请检查网络后重试");
            downloading = false;
            autoDownloading = false;
            pendingAutoInstall = false;
            resetUpdateState();
            return ;
        }
        // Without both storage permissions it returns before any thread starts, leaving the flags
        // and the progress as they were.
        if (!PermissionUtils.hasPermissions(new String[]
                {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}))
        {
            return;
        }
        // Set to 0 before the thread starts, so a dialog opened right afterwards shows 0 instead
        // of -1.
        downloadProgress = 0;
        new DownloadThread(this, url).start();
    }

    final boolean shouldRetryDownload(HttpResponse response, int reconnectTime)
            throws IllegalStateException, IOException
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]
                {response, Integer.valueOf(reconnectTime)}, this, redirect, false, 24194, new Class[]
                {HttpResponse.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported)
        {
            return ((Boolean) result.result).booleanValue();
        }
        AppLogger.debug("isReconnect:" + reconnectTime);
        AppLogger.debug("apk_size:" + (response != null && response.getEntity() != null
                ? response.getEntity().getContentLength() : "none"));
        // Retries only for a non-null response whose status is neither 200 nor 206, while
        // reconnectTime is at most 6. Example: a 503 returns true at reconnectTime 6 and false at
        // 7, and a null response always returns false.
        if (response != null && response.getStatusLine().getStatusCode() != HttpStatus.SC_OK && response
                .getStatusLine().getStatusCode() != HttpStatus.SC_PARTIAL_CONTENT && reconnectTime <= RETRY_TIME * 2)
        {
            // 当前请求已失败，关闭在等待响应的请求实体流。
            if (response.getEntity() != null)
            {
                // The failed response body is closed before the retry so its connection is
                // released.
                response.getEntity().getContent().close();
            }
            try
            {
                Thread.sleep(50);
                return true;
            } catch (InterruptedException e)
            {
                // An interrupted pause falls through and reports no retry.
                e.printStackTrace();
            }
        }
        return false;
    }

    final HttpResponse executeRequest(HttpClient client, HttpGet request, URL url)
            throws ClientProtocolException, IOException
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]
                {client, request, url}, this, redirect, false, 24195, new Class[]
                {HttpClient.class, HttpGet.class, URL.class}, HttpResponse.class);
        if (result.isSupported)
        {
            return (HttpResponse) result.result;
        }
        // Runs the request through the NBS instrumentation wrapper rather than calling
        // client.execute directly.
        return NBSInstrumentationHttpClient.execute(client, request);
    }

    final void resetUpdateState()
    {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24196, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Restores the retry budget and forgets a completed download, so the next checkAutoUpdate
        // downloads again instead of verifying.
        retriesLeft = RETRY_TIME;
        downloadComplete = false;
        if (updateDialog != null && updateDialog.isShowing())
        {
            updateDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        if (installDialog != null && installDialog.isShowing())
        {
            installDialog.dismiss();
        }
        if (notificationManager != null)
        {
            notificationManager.cancel(notificationId);
        }
        // The failure toast depends on downloading, so it appears only when the caller has not
        // already cleared that flag.
        if (downloading)
        {
            ToastManager.getInstance(context).show(context.getResources().getString(R.string.upgrade_failed));
        }
    }

    final void verifyDownloadedApk(Context context)
    {
        if (PatchProxy.proxy(new Object[]
                {context}, this, redirect, false, 24197, new Class[]
                {Context.class}, Void.TYPE).isSupported)
        {
            return;
        }
        ToastManager.getInstance(this.context).show("正在校验安装包，请稍候");
        if (!apkFile.exists())
        {
            installing = false;
            ToastManager.getInstance(this.context).show("安装包不存在，请重试");
            return;
        }

        // installing stays true until verifySignature or a failure branch clears it, and
        // promptUpdate refuses to start while it is set.
        installing = true;
        // Any file under 1 MiB (1,048,576 bytes) counts as a broken download. Example: a 300 KB
        // file is deleted, every dialog and the notification are closed, and the user is asked to
        // retry.
        if (apkFile.length() < 1024 * 1024)
        {
            apkFile.delete();
            if (updateDialog != null && updateDialog.isShowing())
            {
                updateDialog.dismiss();
            }
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            if (installDialog != null && installDialog.isShowing())
            {
                installDialog.dismiss();
            }
            if (notificationManager != null)
            {
                notificationManager.cancel(notificationId);
            }
            installing = false;
            ToastManager.getInstance(this.context).show("更新包下载失败，请重试");
            return;
        }

        // Further checking continues in PackageVerifyThread; verifySignature is reached through
        // UpdateHandler's CHECK_PACKAGE_SIGNATURE case.
        new PackageVerifyThread(this).start();
    }

    void verifySignature()
    {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24198, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Every exit below clears installing, whether the installer intent was started or a
        // failure toast was shown.
        PackageInfo archivePkgInfo = null;
        try
        {
            // Reads the archive's signing certificates without installing it. Any exception leaves
            // archivePkgInfo null and ends in the generic failure toast.
            archivePkgInfo = context.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        if (archivePkgInfo != null)
        {
            Signature[] signatures = archivePkgInfo.signatures;
            if (signatures != null && signatures.length > 0)
            {
                // Only the first certificate is compared, as its char string, against
                // expectedSignature. A null expectedSignature or any mismatch rejects the package.
                Signature signature = signatures[0];
                if (expectedSignature != null && expectedSignature.equals(signature.toCharsString()))
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // SystemCompat supplies the Uri for apkFile, and a null Uri is handled like a
                    // failed check.
                    Uri photoURI = SystemCompat.getInstance().getUriForFile(intent, apkFile);
                    if (photoURI != null)
                    {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        // The package-archive MIME type makes ACTION_VIEW open the system package
                        // installer for the file.
                        intent.setDataAndType(photoURI, "application/vnd.android.package-archive");
                        context.startActivity(intent);
                        installing = false;
                        return;
                    } else
                    {
                        installing = false;
                        ToastManager.getInstance(context).show("安装包校验失败，请重新下载");
                        return;
                    }
                } else
                {
                    installing = false;
                    ToastManager.getInstance(context).show("安装包校验失败，请重新下载");
                    return;
                }
            } else
            {
                installing = false;
                ToastManager.getInstance(context).show("安装失败，请重试");
                return;
            }
        } else
        {
            installing = false;
            ToastManager.getInstance(context).show("安装失败，请重试");
            return;
        }
    }

    /**
     * True once neither a foreground nor a background download is wanted any more; the download
     * thread then stops.
     */
    static boolean isDownloadCancelled()
    {
        return !downloading && !autoDownloading;
    }

    public static void armAutoInstall()
    {
        // Marks an install request only while a background download is running; otherwise nothing
        // changes.
        if (autoDownloading)
        {
            pendingAutoInstall = true;
        }
    }

    public final void dismissUpdateDialog()
    {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24199, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Clearing the field lets later null checks skip the closed dialog.
        if (updateDialog != null)
        {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    // 自动下载中且已标记时，清除两个标志位并返回true
    static boolean consumePendingAutoInstall()
    {
        // Read-and-clear, so only the first call after armAutoInstall returns true.
        if (autoDownloading && pendingAutoInstall)
        {
            autoDownloading = false;
            pendingAutoInstall = false;
            return true;
        }
        return false;
    }

}
