/*
 * Callback for the joiner b_2 that turns its result code into a success or failure report on the
 * recorder. It then detaches from the joiner, releases it and returns the recorder to state 1.
 */
package com.tencent.ugc;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.videoediter.ffmpeg.b_2;
import com.tencent.rtmp.TXLog;

public class TXUGCRecord$7 implements b_2.a_2 {
    final TXUGCRecord this$0;

    TXUGCRecord$7(TXUGCRecord tXUGCRecord) {
        this.this$0 = tXUGCRecord;
    }

    @Override // com.tencent.liteav.videoediter.ffmpeg.b_2.a_2
    public void a(b_2 quickJoiner, int ret, String msg) {
        // Mapping: 0 → success, 1 → -7, -1 → -8, -2 → -9; any other code reports nothing but still
        // reaches the cleanup below.
        if (ret == 0) {
            this.this$0.callbackRecordSuccess();
        } else if (ret == 1) {
            this.this$0.callbackRecordFail(-7);
            TXLog.e("", "quickJoiner, quick joiner result cancel");
        } else if (ret == -1) {
            this.this$0.callbackRecordFail(-8);
            TXLog.e("", "quickJoiner, quick joiner result verify fail");
        } else if (ret == -2) {
            this.this$0.callbackRecordFail(-9);
            TXLog.e("", "quickJoiner, quick joiner result err");
        }
        // Cleanup runs for every result: the callback is cleared first, c and d follow, then
        // mTXFFQuickJoiner is dropped and mRecordState is set to 1.
        quickJoiner.a((b_2.a_2) null);
        quickJoiner.c();
        quickJoiner.d();
        this.this$0.mTXFFQuickJoiner = null;
        this.this$0.mRecordState = 1;
    }

    @Override // com.tencent.liteav.videoediter.ffmpeg.b_2.a_2
    public void a(b_2 quickJoiner, float progress) {
        // Progress is only logged and never reaches any listener.
        TXCLog.i("", "joiner progress " + progress);
    }
}
