/*
 * Periodic timer task that checks the configured light interval against the time since the
 * activity's last action. When the interval has passed, it posts message 3 to the activity's
 * handler, so the response runs on the handler's thread rather than the timer's.
 */
package com.dangdang.reader.dread;

import android.os.Message;

import com.dangdang.reader.dread.config.ReaderConfig;

import java.util.Date;
import java.util.TimerTask;

final class LightCheckTask extends TimerTask {

    final PubReadActivity activity;

    LightCheckTask(PubReadActivity act) {
        activity = act;
    }

    @Override
    public final void run() {
        int duration = ReaderConfig.getConfig().getLightInterval();
        // An interval of -1 turns the check off.
        if(duration == -1) return;
        long now = new Date().getTime();
        if ((now - ((PubReadActivity)(activity)).lastActionTime) < duration) return;

        Message msg = ((PubReadActivity)(activity)).handler.obtainMessage();
        msg.what = 3;
        ((PubReadActivity)(activity)).handler.sendMessage(msg);
    }
}
