/*
 * Downloads an APK over HTTP into the app's external download folder and shows a progress
 * notification. startDownload requests storage permission and hands the url and name to
 * DownloadPermissionCallback. onStartCommand runs on the main thread: it reads the URL and file
 * name, deletes any old file and posts the first notification. The IntentService worker then runs
 * onHandleIntent, which streams the file through downloadFile and sends message 0 or 1 to the
 * handler. The downloading flag turns away new starts until the service is destroyed.
 */
package com.dangdang.buy2.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.core.res.BannerRes;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.PermissionHelper;
import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentationHttpClient;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@NBSInstrumented
public class DownloadDDReaderService extends IntentService {
    public static ChangeQuickRedirect patchRedirect;
    public static String lastDownloadUrl = "";
    public static String lastFilePath = "";
    /** Reader-app download tip and its title, as the init config last sent them (InitRequest). */
    public static String downloadTips = "";
    public static String downloadTipsTitle = "";
    String fileName;

    /**
     * 通知栏使用
     **/
    NotificationCompat.Builder notificationBuilder;
    /**
     * 是否正在下载
     **/
    boolean downloading = false;
    String downloadUrl = null;
    File apkFile = null;
    /**
     * 使用到的对象 文件 的下载
     **/
    NotificationManager notificationManager = null;
    Notification notification = null;
    PendingIntent pendingIntent = null;
    /**
     * The cast applies to System.currentTimeMillis() alone, so the long is narrowed to int,
     * dropping its high bits, before the division by 10000.
     */
    int notificationId = (int) System.currentTimeMillis() / 10000;
    /**
     * Set by onStartCommand and read by onHandleIntent; it becomes false when external storage is
     * not mounted.
     */
    boolean canDownload = true;


    public DownloadDDReaderService() {
        super("download apk");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        downloading = false;
    }

    public static void startDownload(final NormalActivity normalActivity, final String url, final String name) {
        if (PatchProxy.proxy(new Object[]{normalActivity, url, name}, null, patchRedirect, true, 19102, new Class[]{NormalActivity.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        PermissionRequester.create()
                .setCallback(new DownloadPermissionCallback(normalActivity, url, name))
                .requestPermissions(normalActivity, PermissionHelper.getStoragePermissions());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, patchRedirect, false, 19103, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // While a download is running, further starts return at once without calling super, so
        // their intents never reach onHandleIntent.
        if (downloading)
            return START_NOT_STICKY;
        downloading = true;
        downloadUrl = intent.getStringExtra("downloadUrl");
        fileName = intent.getStringExtra("fileName");
        if (TextUtils.isEmpty(fileName)) {
            int pos = downloadUrl.lastIndexOf("/");
            if (pos >= 0) {
                fileName = downloadUrl.substring(pos);
            } else {
                fileName = "ddReader.apk";
            }
        }
        // This PatchProxy check guards the setup block like a separate method. If the block is
        // replaced, this setup is skipped and canDownload keeps its earlier value.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19104, new Class[0], Void.TYPE).isSupported) {
            String status = Environment.getExternalStorageState();
            if (!Environment.MEDIA_MOUNTED.equals(status)) {
                ToastManager.showQuick("请安装SD卡");
                canDownload = false;
            } else {
                apkFile = new File(CommonUtils.getExternalDir(getApplicationContext(), "download/"), fileName);
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationBuilder = SystemCompat.getInstance().createNotificationBuilder(this, "dd_download_notification_id").setAutoCancel(false).setContentTitle("正在下载当当云阅读").setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), BannerRes.ResourceIds.appIcon)).setSmallIcon(BannerRes.ResourceIds.appIcon).setWhen(System.currentTimeMillis()).setOngoing(true);
                // Progress uses a 0–100 scale; it starts at 0 and is not indeterminate.
                notificationBuilder.setProgress(100, 0, false);
                notification = notificationBuilder.getNotification();
                notificationManager.notify(notificationId, notification);
                canDownload = true;
                ToastManager.getInstance(getApplicationContext()).showText("开始下载…");
            }
        }

        // super.onStartCommand queues the intent for the worker thread, which calls onHandleIntent
        // after this setup has run.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, patchRedirect, false, 19105, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (canDownload) {
            // Only URLs that contain "http" are fetched; for any other URL no message is sent.
            if (downloadUrl != null && downloadUrl.contains("http")) {
                final Message message = handler.obtainMessage();
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                if (downloadFile(downloadUrl, apkFile)) {
                    // what 0 reports a complete download to DownloadNotificationHandler, and what
                    // 1 reports a failed one.
                    message.what = 0;
                    handler.sendMessage(message);
                } else {
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        }
    }

    private Handler handler = new DownloadNotificationHandler(this);

    @SuppressWarnings("deprecation")
    private boolean downloadFile(String url, File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, file}, this, patchRedirect, false, 19106, new Class[]{String.class, File.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        long totalSize = 0;
        long downloadCount = 0;
        int updateCount = 0;

        try {
            HttpParams httpParameters = new BasicHttpParams();
            // 设置连接超时和 Socket 超时
            HttpConnectionParams.setSoTimeout(httpParameters, 30 * 1000);
            HttpConnectionParams.setConnectionTimeout(httpParameters, 10 * 1000);
            DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpGet get = new HttpGet(url);
            HttpResponse httpResponse = NBSInstrumentationHttpClient.execute((HttpClient) httpClient, get);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {

                // getContentLength is -1 when the length is unknown, as with chunked responses.
                // Such downloads, and empty ones, are rejected by the check below.
                totalSize = httpResponse.getEntity().getContentLength();
                if (totalSize > 0) {

                    InputStream inputStream = httpResponse.getEntity().getContent();

                    FileOutputStream outputStream = null;
                    try {
                    // Append mode: callers delete any existing file first, otherwise the new bytes
                    // would follow the old ones.
                    outputStream = new FileOutputStream(file, true);

                    byte buffer[] = new byte[1024 * 4];

                    int readsize = 0;
                    // Total size in MiB to two decimals; for example, 1,000,000 bytes gives
                    // "0.95".
                    float ftotalSize = (float) totalSize / 1024f / 1024f;
                    String total = String.format("%.2f", ftotalSize);

                    int currentSize = updateCount;
                    // Each chunk of up to 4 KB is written and counted. read returns -1 at the end
                    // of the stream, which ends the loop.
                    while ((readsize = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, readsize);
                        downloadCount += readsize;
                        int percent = (int) (downloadCount * 100 / totalSize);
                        // Throttles notifications. currentSize starts at 0, so the first chunk
                        // always updates; after that it rises by one per update, and an update
                        // happens only while the percentage exceeds it by more than one. With
                        // 1,000,000 bytes in 4096-byte chunks, chunk 1 updates (currentSize 1),
                        // and the next update waits until chunk 8 reaches 3%, so refreshes trail
                        // the real percentage by about two points.
                        if (currentSize == 0 || percent - 1 > currentSize) {
                            currentSize++;
                            float fcurrentSize = (float) downloadCount / 1024f / 1024f;
                            String current = String.format("%.2f", fcurrentSize);
                            notificationBuilder.setProgress(100, (int) (100 * downloadCount / totalSize), false);
                            // Produces text such as "3%( 0.03M/0.95M )".
                            notificationBuilder.setContentText((int) (100 * downloadCount / totalSize) + "%( " + current + "M/" + total + "M )");
                            notification = notificationBuilder.getNotification();
                            notificationManager.notify(notificationId, notification);
                        }
                    }
                    } finally {
                        // Nested finally blocks make sure the input is closed, the output is
                        // closed and the request is aborted, even if an earlier close throws.
                        try {
                            inputStream.close();
                        } finally {
                            try {
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                            } finally {
                                get.abort();
                            }
                        }
                    }
                } else {
                    get.abort();
                    return false;
                }
            } else {
                return false;
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Exceptions are only printed, and the result then rests on the byte count alone. It is
        // true only when a positive Content-Length was fully received, so a stream cut short, e.g.
        // 512,000 of 1,000,000 bytes, returns false.
        return !(downloadCount == 0 || totalSize == 0) && downloadCount == totalSize;
    }
}
