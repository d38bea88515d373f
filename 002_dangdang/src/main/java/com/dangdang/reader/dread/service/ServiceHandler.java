/*
 * Handler that applies progress messages: what 1 carries the downloaded size in arg1 and the total
 * size in arg2, as the listener sends them, and other codes are ignored.
 */
package com.dangdang.reader.dread.service;

import android.os.Handler;
import android.os.Message;

final class ServiceHandler extends Handler {
    final TTSDownloadService service;

    ServiceHandler(TTSDownloadService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                TTSDownloadService.updateProgress(this.service, msg.arg1, msg.arg2);
        }

    }
}
