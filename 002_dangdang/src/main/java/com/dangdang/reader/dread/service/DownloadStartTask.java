/*
 * Runnable posted when the total file size becomes known; it starts the service notification with
 * the downloading string.
 */
package com.dangdang.reader.dread.service;

import com.dangdang.reader.lib.R;

final class DownloadStartTask implements Runnable {
    final TTSDownloadListener owner;

    DownloadStartTask(TTSDownloadListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        this.owner.service.startNotify(this.owner.service.getResources().getString(R.string.read_tts_download));
    }
}
