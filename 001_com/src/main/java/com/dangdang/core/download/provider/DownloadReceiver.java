package com.dangdang.core.download.provider;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of the download engine. Downloads queued through DownloadTaskManager run in the
 * platform's download provider, which resumes them by itself when the network comes back, so a
 * connectivity change needs nothing here. When a download completes, the app's "over" broadcast is
 * sent, on which the download services stop.
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            Intent over = new Intent("over");
            over.setPackage(context.getPackageName());
            context.sendBroadcast(over);
        }
    }
}
