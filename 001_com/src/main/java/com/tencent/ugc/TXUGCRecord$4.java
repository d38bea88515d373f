/*
 * Runnable that carries one progress value, fixed at construction, and passes it to
 * onRecordProgress when it runs, provided a listener is set at that time.
 */
package com.tencent.ugc;

public class TXUGCRecord$4 implements Runnable {
    final TXUGCRecord this$0;
    final long val$progress;

    TXUGCRecord$4(TXUGCRecord tXUGCRecord, long j) {
        this.this$0 = tXUGCRecord;
        this.val$progress = j;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.this$0.mVideoRecordListener != null) {
            this.this$0.mVideoRecordListener.onRecordProgress(this.val$progress);
        }
    }
}
