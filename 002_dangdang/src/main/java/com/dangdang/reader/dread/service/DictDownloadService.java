/*
 * Downloads a set of dictionary files in an Android service and reports progress through one
 * reusable notification. On start, if there is no valid dict info, a BlockDictRequest is sent
 * through downloadHandler. Its result arrives in handleCommandResult, which stores dictInfo and
 * calls checkDownload to start one task per url whose file is not yet complete. Progress messages
 * reach WeakDictHandler, which redraws the notification. Failures show a notification whose click
 * broadcasts a redownload action to the registered receiver. Start mode 1 (auto) only logs instead
 * of notifying. State such as dictInfo, urlCount, retryCount and the notification is shared by
 * these paths.
 */
package com.dangdang.reader.dread.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.dangdang.reader.common.request.RequestResult;
import com.dangdang.reader.dread.config.DictConfig;
import com.dangdang.reader.dread.data.DictInfo;
import com.dangdang.reader.dread.font.DictDownloadTask;
import com.dangdang.reader.dread.request.BlockDictRequest;
import com.dangdang.reader.dread.util.DictManager;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.reader.lib.R;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.network.download.DownloadConstant;
import com.dangdang.zframework.network.download.DownloadManagerFactory;
import com.dangdang.zframework.network.download.IDownloadManager;
import com.dangdang.zframework.plugin.AppUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class DictDownloadService extends BaseDownloadService {
    /**
     * Key for registering and unregistering the download listener; both calls use this same value,
     * so the unregister matches the earlier register.
     */
    private final Class<?> serviceClass = getClass();
    private DownloadManagerFactory.DownloadModule downloadModule;
    private Handler downloadHandler;
    /**
     * Read once from the "dictdownload_key" extra of the first start; 1 means auto mode, where
     * notifications are replaced by logging.
     */
    private int startMode = 0;
    /**
     * Makes later starts, including a START_STICKY restart with a null intent, keep the mode
     * chosen by the first start.
     */
    private boolean firstStart = true;


    DictInfo dictInfo;

    DictConfig config;

    Notification notification;
    NotificationManager notificationManager;

    /**
     * Every notification posted here uses this id, so each one replaces the one shown before.
     */
    int notifyId = DictConfig.NOTIFICATION_ID;

    int retryCount = 0;
    /**
     * Number of urls that were still incomplete at the last checkDownload; onStartCommand compares
     * retryCount against it.
     */
    int urlCount = 0;

    boolean dictInfoChanged = false;

    Handler uiHandler;

    /**
     * Holds the service only weakly, so queued messages do not keep it alive; messages that arrive
     * after it is collected are dropped.
     */
    private static final class WeakDictHandler extends Handler {
        private final WeakReference<DictDownloadService> serviceRef;

        WeakDictHandler(DictDownloadService service) {
            this.serviceRef = new WeakReference<DictDownloadService>(service);
        }

        @Override
        public final void handleMessage(Message msg) {
            DictDownloadService service = serviceRef.get();
            if (null == service)
                return ;

            super.handleMessage(msg);

            try {
                switch (msg.what) {
                    case 1:
                        int index = 1;
                        try {
                            // msg.obj should be the 1-based url index as an Integer; if the cast
                            // fails, the label falls back to 1.
                            index = (Integer) msg.obj;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // arg1 is the amount done and arg2 the total, e.g. 512 of 2048 gives 25.0,
                        // so progress becomes 25 and the notification refreshes.
                        float pro = msg.arg1 * 100f / msg.arg2;
                        DecimalFormat df = new DecimalFormat("0.00");
                        // Values below 1% become 2, which is not a multiple of 5, so those early
                        // ticks do not redraw the notification.
                        int progress = pro < 1 ? 2 : (int) pro;
                        // Redraws only on multiples of 5, which limits notification updates, and
                        // only once initNotify has created the notification.
                        if ((progress == 100 || progress % 5 == 0) && null != service.notification) {
                            String percent = df.format((double) pro) + "%";
                            String name = service.getString(R.string.dict_download) + "(" + index + "/" + service.getUrlCount() + ")";
                            // Clearing the ticker keeps progress redraws from announcing the
                            // ticker text again.
                            service.notification.tickerText = null;
                            service.updateProgressNotify(progress, percent, name);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final IDownloadManager.IDownloadListener downloadListener = new DictDownloadListener(this);

    final BroadcastReceiver redownloadReceiver = new DictRedownloadReceiver(this);

    // Failure notification; clicking it broadcasts a redownload request
    void showDownloadFailedNotify() {
        // initNotify builds a notification only when none exists, so this reuses the progress
        // notification's layout and overwrites its text; the progress bar keeps its last value.
        initNotify(getString(R.string.dict_download));
        notification.contentView.setTextViewText(R.id.msg_upgrade_progress_text, getString(R.string.dict_downfailed));
        Intent intent = new Intent();
        intent.setAction("dangdang.reader.dict.redownload");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same broadcast PendingIntent on each
        // failure, matching the action the receiver in createImpl listens for.
        PendingIntent redownloadIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentView.setOnClickPendingIntent(R.id.notify_root_layout, redownloadIntent);
        notification.contentIntent = PendingIntent.getActivity(getApplicationContext(), R.string.app_name, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            notificationManager.notify(notifyId, notification);
        } catch (Exception e) {
            printErrorLog(" dict 3 sendNotify " + e);
        }
    }

    /**
     * Builds a separate, auto-cancelling standard notification; because it shares notifyId, it
     * replaces the custom progress one.
     */
    void sendNotify(CharSequence tickerText, CharSequence title, String content) {
        long when = System.currentTimeMillis();
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), R.string.app_name, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notify = new Notification.Builder(getBaseContext()).setSmallIcon(R.drawable.ic_launcher_s).setTicker(tickerText)
                .setWhen(when).setContentTitle(title).setContentText(content).setContentIntent(contentIntent).setAutoCancel(true).build();
        try {
            notificationManager.notify(notifyId, notify);
        } catch (Exception e) {
            printErrorLog(" dict 1 sendNotify " + e.toString());
        }
    }

    // 1-based position of the url in the dict info, 1 if not found
    int getUrlIndex(String url) {
        if (hasDictInfo()) {
            String[] arrs = dictInfo.getUrlArrs();
            for (int i = 0; i < arrs.length; i++) {
                if (url.equals(arrs[i])) {
                    return i + 1;
                }
            }
        }
        return 1;
    }

    void printServiceLog(String msg) {
        LogM.i(getClass().getSimpleName(), msg);
    }

    /**
     * Removes each url's local file; a failure on one url is logged and the loop goes on to the
     * rest.
     */
    void deleteDictZip() {
        if (hasDictInfo()) {
            for (String url : dictInfo.getUrlArrs()) {
                try {
                    deleteFile(DictManager.getDictFile(url));
                } catch (Exception e) {
                    e.printStackTrace();
                    printErrorLog(" deleteDictZip Exception " + e);
                }
            }
        }
    }

    @Override
    protected final DownloadManagerFactory.DownloadModule createDownloadModule() {
        // Kept in a field because checkDownload passes it to every DictDownloadTask, so it must be
        // set before checkDownload runs.
        downloadModule = new DownloadManagerFactory.DownloadModule("dict");
        return downloadModule;
    }

    @Override
    protected void createImpl() {
        // uiHandler, config and notificationManager are set here; the start, result and
        // notification paths all depend on them.
        uiHandler = new WeakDictHandler(this);

        config = new DictConfig(getApplicationContext());

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        IntentFilter intentFilter = new IntentFilter("dangdang.reader.dict.redownload");
        // Registered here and unregistered in onDestroyImpl.
        registerReceiver(redownloadReceiver, intentFilter);

        // Passed to BlockDictRequest in onStartCommand to carry the dict info request's result.
        downloadHandler = new BaseDownloadService.ResultHandler(this);

        printLog(" createImpl ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        printLog(" onStart ");
        if (firstStart) {
            firstStart = false;
            // A START_STICKY restart can deliver a null intent; startMode then stays 0, which is
            // manual mode.
            if (null != intent) {
                startMode = intent.getIntExtra("dictdownload_key", 0);
            }
        }

        // With no info, the info is requested. If the info changed, downloads are rechecked. If
        // retryCount < urlCount (e.g. 1 < 3), the downloads count as in progress and only a toast
        // is shown. Otherwise an unfinished set is rechecked.
        if (!hasDictInfo()) {
            BlockDictRequest dictRequest = new BlockDictRequest(downloadHandler);
            AppUtil.getInstance(this).getRequestQueueManager().sendRequest(dictRequest, DictDownloadService.class);
            dictInfoChanged = false;
            retryCount = 0;
        } else {
            if (dictInfoChanged) {
                printLog(" validDictInfo=true ");
                checkDownload();
                dictInfoChanged = false;
                retryCount = 0;
            } else if (retryCount < urlCount) {
                showToast(getString(R.string.downloading_dict));
            } else if (!DictManager.isDownloadFinish()) {
                checkDownload();
                retryCount = 0;
            }
        }
        // Registered on every start command, after the download state above has been settled.
        registerDownloadListener(serviceClass, downloadListener);

        // The network check runs after any request has been sent; offline it only shows a toast,
        // and no start notification appears.
        if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
            showToast(getString(R.string.network_exp));

        } else if (isAutoMode()) {
            printLog(" start auto ");

        } else {
            showStartNotify(getString(R.string.dict_download), 0);
        }

        return Service.START_STICKY;
    }

    protected final boolean isAutoMode() {
        return startMode == 1;
    }

    final boolean hasDictInfo() {
        return null != dictInfo && dictInfo.validDictInfo();
    }

    /**
     * status starts as UNSTART and is not changed in the loop, so each incomplete url takes the
     * startDownload branch with its current byte count, letting the task resume from the partial
     * file.
     */
    final void checkDownload() {
        if (!hasDictInfo()) {
            printErrorLog(" checkDownload valid=false ");
            return;
        }

        String[] arrs = dictInfo.getUrlArrs();

        int i = 0;
        for (String url : arrs) {
            String ident = DictManager.getIndentid(url);
            DownloadConstant.Status status = DownloadConstant.Status.UNSTART;
            long complete = 0;
            long total = 0;
            File dictFile = DictManager.getDictFile(url);
            complete = DictManager.getFileSize(url);
            total = config.getFileTotalSize(url);

            // 词典文件已经下载完成
            if (complete > 0 && total > 0 && complete == total) {
                printLog("  " + dictFile + " download finish");
                continue;
            }

            i++;

            DictDownloadTask taskConstraint = null;
            switch (status) {
                case UNSTART:
                case FAILED:
                case PAUSE:
                    // 创建任务
                    taskConstraint = new DictDownloadTask(downloadModule);
                    taskConstraint.setParams(ident, complete, total, url, dictFile);
                    downloadManager.startDownload(taskConstraint);
                    break;
                case DOWNLOADING:
                case RESUME:
                case PENDING:
                    // 创建任务
                    taskConstraint = new DictDownloadTask(downloadModule);
                    taskConstraint.setParams(ident, complete, total, url, dictFile);
                    downloadManager.pauseDownload(taskConstraint);
            }
        }
        // Counts only the incomplete urls, e.g. 3 urls with 1 finished gives 2.
        urlCount = i;

        printLog(" checkDownload " + urlCount);
    }

    @Override
    protected IBinder onBindImpl(Intent intent) {
        return null;
    }

    @Override
    protected final void handleCommandResult(Message msg) {
        printLog(" onCommandResult getDictInfo Success ");

        // msg.obj must be a RequestResult; each result replaces the previous dictInfo.
        dictInfo = (DictInfo) ((RequestResult) msg.obj).getResult();
        if (hasDictInfo()) {
            checkDownload();

            if (isAutoMode()) {
                printLog(" cmd result auto ");
            } else {
                // In manual mode the start work is posted to uiHandler rather than run on the
                // caller's thread.
                uiHandler.post(new DictStartDownloadRunnable(this));
            }

        } else {
            notifyDictDownloadFailed();
        }
    }

    @Override
    protected final void onCommandFailed() {
        printLog(" onCommandResult getDictInfo failed ");
        notifyDictDownloadFailed();
    }

    /**
     * Shared by an invalid result and a failed request; auto mode only logs.
     */
    final void notifyDictDownloadFailed() {
        if (isAutoMode()) {
            printLog(" dictDownloadFailed auto ");
        } else {
            uiHandler.post(new DictFailedRunnable(this));
        }
    }

    @Override
    protected boolean onUnbindImpl(Intent intent) {
        return false;
    }

    @Override
    protected void onDestroyImpl() {
        // Exceptions are printed and swallowed so that destroying the service does not throw.
        try {
            unregisterDownloadListener(serviceClass);
            unregisterReceiver(redownloadReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An index above 0 adds an "(index/total)" suffix; onStartCommand passes 0, which gives the
     * plain title. The bar starts at 1 of 100 showing "0.00%".
     */
    void showStartNotify(String tickerText, int index) {
        initNotify(tickerText);
        String name = getString(R.string.dict_download);
        if (index > 0) {
            name = name + "(" + index + "/" + getUrlCount() + ")";
        }
        updateProgressNotify(1, "0.00%", name);
    }

    // 初始化notification
    public void initNotify(String tickerText) {
        // Created once and then reused. FLAG_NO_CLEAR stops the user from clearing it, and the
        // ticker text is applied only on this first creation.
        if (null == this.notification) {
            this.notification = new Notification();
            notification.icon = R.drawable.ic_launcher_s;
            notification.flags = Notification.FLAG_NO_CLEAR;
            notification.tickerText = tickerText;

            notification.contentView = new RemoteViews(getPackageName(), R.layout.read_dict_notify);
        }
    }

    private void updateProgressNotify(int downloadProgress, String percent, String name) {
        // Makes sure the notification exists; if it already does, the empty ticker is ignored.
        initNotify("");
        notification.contentView.setProgressBar(R.id.msg_upgrade_progressbar, 100, downloadProgress, false);
        notification.contentView.setTextViewText(R.id.msg_upgrade_progress_text, name);
        notification.contentView.setTextViewText(R.id.msg_upgrade_progress_percent, percent);

        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), R.string.app_name, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentView.setOnClickPendingIntent(R.id.notify_root_layout, contentIntent);
        // 把PendingIntent指向Notification
        notification.contentIntent = contentIntent;

        try {
            notificationManager.notify(notifyId, notification);
        } catch (Exception e) {
            printErrorLog(" dict 2 sendNotify " + e);
        }
    }
    private int getUrlCount() {
        // Uses the total number of urls from dict info, not urlCount, so the "(i/n)" label counts
        // every url; it gives 0 when there is no valid info.
        return hasDictInfo() ? dictInfo.getUrlsLen() : 0;
    }

    /**
     * The result of delete is ignored; a file that does not exist is skipped.
     */
    protected static void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Shows the message with the application context, not the service context.
     */
    final void showToast(String str) {
        ToastManager.showToast(getApplicationContext(), str);
    }
}
