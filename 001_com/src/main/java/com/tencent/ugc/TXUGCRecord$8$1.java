/*
 * Runnable, posted to the main handler, that starts joining the recorded clips when the maximum
 * duration was reached or a compose was requested. When neither holds, it does nothing.
 */
package com.tencent.ugc;

import com.tencent.liteav.basic.log.TXCLog;

public class TXUGCRecord$8$1 implements Runnable {
    final TXUGCRecord$8 this$1;

    TXUGCRecord$8$1(TXUGCRecord$8 tXUGCRecord$8) {
        this.this$1 = tXUGCRecord$8;
    }

    @Override // java.lang.Runnable
    public void run() {
        int result;
        TXCLog.i("", "stopRecordForClip, isReachedMaxDuration = " + this.this$1.this$0.isReachedMaxDuration + ", needCompose = " + this.this$1.this$0.needCompose);
        // Max duration takes precedence: it sets retcode 2 and leaves needCompose untouched.
        // Otherwise a pending compose sets code 0 and clears needCompose so it starts only once.
        if (this.this$1.this$0.isReachedMaxDuration) {
            this.this$1.this$0.mRecordRetCode = 2;
            result = this.this$1.this$0.quickJoiner();
            // Any nonzero quickJoiner result is passed on unchanged as the failure code.
            if (result != 0) {
                this.this$1.this$0.callbackRecordFail(result);
            }
        } else if (this.this$1.this$0.needCompose) {
            this.this$1.this$0.mRecordRetCode = 0;
            this.this$1.this$0.needCompose = false;
            result = this.this$1.this$0.quickJoiner();
            if (result != 0) {
                this.this$1.this$0.callbackRecordFail(result);
            }
        }
    }
}
