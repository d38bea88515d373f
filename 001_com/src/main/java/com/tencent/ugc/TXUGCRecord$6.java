/*
 * Runnable that delivers one event code with its Bundle to the record listener. It checks for the
 * listener when it runs, so a listener cleared in the meantime is skipped.
 */
package com.tencent.ugc;

import android.os.Bundle;

public class TXUGCRecord$6 implements Runnable {
    final TXUGCRecord this$0;
    final int val$event;
    final Bundle val$extra;

    TXUGCRecord$6(TXUGCRecord tXUGCRecord, int i, Bundle bundle) {
        this.this$0 = tXUGCRecord;
        this.val$event = i;
        this.val$extra = bundle;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.this$0.mVideoRecordListener != null) {
            this.this$0.mVideoRecordListener.onRecordEvent(this.val$event, this.val$extra);
        }
    }
}
