/*
 * Started service that downloads one video into a fixed folder on external storage. onStartCommand
 * reads the URL extra and checks whether the target file already exists with real content. If it
 * does not, download enqueues a request with the app's download task manager and registers a
 * DownloadCompletionReceiver once; that receiver stops the service when a download broadcast
 * arrives. onDestroy unregisters only the receivers its flags record as registered.
 */
package com.dangdang.discovery.biz.richdiscovery.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.dangdang.core.download.provider.DownloadReceiver;
import com.dangdang.core.download.provider.DownloadTaskManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class VideoDetailDownloadService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "DownloadService";
    private DownloadTaskManager downloadManager;
    private long reference;
    boolean isDownloading = false;
    private static String sdPath = Environment.getExternalStorageDirectory().getPath();
    private static String videoPath = "/examplestore/video/";
    /**
     * Built once at class load from the external storage root, so the folder stays fixed for the
     * life of the process.
     */
    private static String path = sdPath + videoPath;
    public static File videoDirectory = new File(path);
    private boolean registerReceiverN = false;
    private DownloadReceiver downloadReceiver = new DownloadReceiver();
    boolean receiverIsRegister = false;
    private BroadcastReceiver receiver = new DownloadCompletionReceiver(this);

    public VideoDetailDownloadService() {
    }

    @Override
    public int onStartCommand(Intent i, int flags, int startId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{i, flags, startId}, this, changeQuickRedirect, false, 32811, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The start intent must carry extras holding a url string.
        String url = i.getExtras().getString("url");
        File file = new File(videoDirectory, "xxx.mp4");
        // A file of 1024 bytes or less counts as missing: a 500-byte leftover starts a new
        // download, while a 2 MB file ends the service at once.
        if (!file.exists() || file.length() <= 1024) {
            videoDirectory.delete();
            System.out.println("DownloadService下载链接" + url);
            download(url);
        } else {
            stopSelf();
        }
        // START_NOT_STICKY
        return 2;
    }

    private void download(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 32812, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String _url = "/xxx.mp4";
        this.downloadManager = new DownloadTaskManager(getContentResolver(), getPackageName());
        Uri uri = Uri.parse(url);
        DownloadTaskManager.Request request = new DownloadTaskManager.Request(uri);
        request.allowAnyNetwork();
        request.setVisibleInDownloadsUi(true);
        // Targets the same folder and file name that onStartCommand checks, so a finished download
        // is found on the next start.
        request.setDestinationInExternalPublicDir(sdPath + videoPath, _url);
        // enqueue returns the download's id, which is kept in reference.
        this.reference = this.downloadManager.enqueue(request);
        // The download provider's broadcasts reach the receiver, which stops this service.
        if (!this.receiverIsRegister) {
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
            registerReceiver(this.receiver, filter);
            this.receiverIsRegister = true;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32813, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unregistering a receiver that was never registered throws, so each unregister is guarded
        // by the flag set when it was registered.
        if (this.receiverIsRegister) {
            unregisterReceiver(this.receiver);
        }
        if (this.registerReceiverN) {
            unregisterReceiver(this.downloadReceiver);
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works only when started.
        return null;
    }


}
