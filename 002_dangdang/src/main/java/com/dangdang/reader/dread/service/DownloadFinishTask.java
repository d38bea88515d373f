/*
 * Runnable posted once the finished copy exists. It shows the download-finished toast, cancels the
 * notification, installs the file at the finished TTS path, and calls stopSelf last.
 */
package com.dangdang.reader.dread.service;

import com.dangdang.reader.dread.util.TtsFileUtil;
import com.dangdang.reader.lib.R;

final class DownloadFinishTask implements Runnable {
    final TTSDownloadListener owner;

    DownloadFinishTask(TTSDownloadListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        this.owner.service.showToast(this.owner.service.getResources().getString(R.string.tts_downfinish));
        TTSDownloadService.cancelNotify(this.owner.service);
        TTSDownloadService.installApk(this.owner.service, TtsFileUtil.getFinishTtsFile(this.owner.service.ttsUrl));
        this.owner.service.stopSelf();
    }
}
