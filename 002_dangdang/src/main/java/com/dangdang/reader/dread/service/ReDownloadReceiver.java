/*
 * Broadcast receiver tied to one service. On the redownload action it restores the download
 * notification and asks the service to check the download again, and it ignores every other
 * action.
 */
package com.dangdang.reader.dread.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dangdang.reader.lib.R;

final class ReDownloadReceiver extends BroadcastReceiver {

    final TTSDownloadService service;

    ReDownloadReceiver(TTSDownloadService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("dangdang.reader.tts.redownload".equals(intent.getAction())) {
            this.service.startNotify(this.service.getString(R.string.read_tts_download));
            this.service.checkDownload();
        }
    }

}
