/*
 * Runnable that calls stopRecordForClip on the owning recorder when it is run.
 */
package com.tencent.ugc;

public class TXUGCRecord$5 implements Runnable {
    final TXUGCRecord this$0;

    TXUGCRecord$5(TXUGCRecord tXUGCRecord) {
        this.this$0 = tXUGCRecord;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.this$0.stopRecordForClip();
    }
}
