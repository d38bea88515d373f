/*
 * Runnable that calls stopRecordForClip on the owning recorder, so that call can be queued.
 */
package com.tencent.ugc;

public class TXUGCRecord$2 implements Runnable {
    final TXUGCRecord this$0;

    TXUGCRecord$2(TXUGCRecord tXUGCRecord) {
        this.this$0 = tXUGCRecord;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.this$0.stopRecordForClip();
    }
}
