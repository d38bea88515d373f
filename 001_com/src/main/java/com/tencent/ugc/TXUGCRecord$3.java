/*
 * Runnable that reports a failed recording, retCode -1, to the record listener. The listener is
 * read at run time, so nothing is sent if it is cleared first.
 */
package com.tencent.ugc;

public class TXUGCRecord$3 implements Runnable {
    final TXUGCRecord this$0;

    TXUGCRecord$3(TXUGCRecord tXUGCRecord) {
        this.this$0 = tXUGCRecord;
    }

    @Override // java.lang.Runnable
    public void run() {
        TXRecordCommon.TXRecordResult retryResult = new TXRecordCommon.TXRecordResult();
        retryResult.descMsg = "record video failed";
        retryResult.retCode = -1;
        if (this.this$0.mVideoRecordListener != null) {
            this.this$0.mVideoRecordListener.onRecordComplete(retryResult);
        }
    }
}
