/*
 * Background service that downloads the cached video-ad URL into a fixed folder on external
 * storage. The file name is the MD5 of the URL. A start request is ignored while a download runs.
 * If a file over 1024 bytes already exists under that name, the service stops at once. Otherwise
 * every other file in the folder is deleted, the download is queued through DownloadTaskManager,
 * and the service stops itself when an "over" broadcast arrives. onDestroy unregisters only those
 * receivers that were registered.
 */
package com.dangdang.buy2.index;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import com.dangdang.core.download.provider.DownloadReceiver;
import com.dangdang.core.download.provider.DownloadTaskManager;
import com.dangdang.utils.Md5Utils;
import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

/**
 * 视频下载
 **/
public class VideoDownloadService extends Service {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The storage path is read once, when the class loads, and is shared by every instance.
     */
    private static String storageRoot = Environment.getExternalStorageDirectory().getPath();
    private static String videoDirName = "/shopapp/video/";
    private static String videoDirPath = storageRoot + videoDirName;
    public static File videoDir = new File(videoDirPath);
    /**
     * Set once a download is queued and never reset here. Later start commands are therefore
     * ignored for the life of this service instance.
     */
    boolean downloading = false;
    /**
     * Holds whatever registerDownloadReceiver returns, so onDestroy unregisters the download
     * receiver only when registration happened.
     */
    private boolean receiverRegistered = false;
    private DownloadReceiver downloadReceiver = new DownloadReceiver();
    boolean completionReceiverRegistered = false;
    private BroadcastReceiver completionReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, patchRedirect, false, 15952, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            stopSelf();
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, patchRedirect, false, 15949, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // START_NOT_STICKY throughout means the system does not restart the service after killing
        // it.
        if (downloading) {
            return START_NOT_STICKY;
        }
        // The URL is read from the shared IndexCache, so videoAd must already be set before the
        // service starts.
        String url = IndexCache.getInstance().videoAd.videoUrl;
        File videoTmpFile = new File(videoDir, Md5Utils.encode(url));
        // A file of 1024 bytes or less counts as incomplete, so it is deleted and downloaded
        // again.
        if (videoTmpFile.exists() && videoTmpFile.length() > 1024) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Clearing the folder keeps only the video being fetched. listFiles returns null when the
        // folder is missing, and the null check covers that case.
        File[] oldFiles = videoDir.listFiles();
        if (oldFiles != null) {
            for (File oldFile : oldFiles) {
                oldFile.delete();
            }
        }
        // File.delete only removes an empty directory, which is why the files are deleted first.
        // The folder is recreated before the download is queued.
        videoDir.delete();

        downloadVideo(url);
        return START_NOT_STICKY;
    }

    private void downloadVideo(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 15950, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        downloading = true;
        //下载
        receiverRegistered = SystemCompat.getInstance().registerDownloadReceiver(receiverRegistered, downloadReceiver);
        DownloadTaskManager.Request request = new DownloadTaskManager.Request(Uri.parse(url));
        request.allowMobileNetwork();
        request.allowRoaming();
        // The MIME type is guessed from the URL's file extension. It can be null if the extension
        // is unknown.
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
        request.showNotification();
        request.setVisibleInDownloadsUi(false);
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }
        // The destination is the relative folder name plus the same MD5 name that onStartCommand
        // checks, so a finished download is found there on the next start.
        request.setDestinationDir(videoDirName, Md5Utils.encode(url));
        DownloadTaskManager manager = new DownloadTaskManager(getContentResolver(), getPackageName());
        manager.enqueue(request);
        //监听下载完成
        registerReceiver(completionReceiver, new IntentFilter("over"));
        completionReceiverRegistered = true;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unregistering a receiver that was never registered throws, so each call is guarded by
        // its flag.
        if (completionReceiverRegistered) {
            unregisterReceiver(completionReceiver);
        }
        if (receiverRegistered) {
            unregisterReceiver(downloadReceiver);
        }
    }
}
