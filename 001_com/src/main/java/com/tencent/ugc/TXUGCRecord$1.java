/*
 * Runnable that, when run, calls b() on the recorder's mVideoPreprocessor, and skips the call
 * while that field is null.
 */
package com.tencent.ugc;

public class TXUGCRecord$1 implements Runnable {
    final TXUGCRecord this$0;

    TXUGCRecord$1(TXUGCRecord txugcRecord) {
        this.this$0 = txugcRecord;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.this$0.mVideoPreprocessor != null) {
            this.this$0.mVideoPreprocessor.b();
        }
    }
}
