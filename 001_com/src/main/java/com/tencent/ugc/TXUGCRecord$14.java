/*
 * Runnable that calls a() on a captured encoder and then calls a with a null d, and skips both
 * when the encoder is null.
 */
package com.tencent.ugc;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.videoencoder.b_2;
import com.tencent.liteav.videoencoder.d;

public class TXUGCRecord$14 implements Runnable {
    final TXUGCRecord this$0;
    final b_2 val$finalEncoder;

    TXUGCRecord$14(TXUGCRecord tXUGCRecord, b_2 tXBaseEncoder) {
        this.this$0 = tXUGCRecord;
        this.val$finalEncoder = tXBaseEncoder;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Exceptions are logged and swallowed so a failed stop does not escape the thread that
        // runs this task.
        try {
            if (this.val$finalEncoder != null) {
                this.val$finalEncoder.a();
                this.val$finalEncoder.a((d) null);
            }
        } catch (Exception e) {
            TXCLog.e("", "stop encoder failed.", e);
        }
    }
}
