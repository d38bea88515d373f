/*
 * Runnable that removes the service's download notification, then shows the download-failed string
 * resource as a toast.
 */
package com.dangdang.reader.dread.service;

import com.dangdang.reader.lib.R;

final class DownloadFailTask implements Runnable {
    final TTSDownloadService service;

    DownloadFailTask(TTSDownloadService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        TTSDownloadService.cancelNotify(this.service);
        this.service.showToast(this.service.getResources().getString(R.string.tts_downfailed));
    }
}
