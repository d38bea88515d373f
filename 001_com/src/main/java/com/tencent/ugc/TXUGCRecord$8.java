/*
 * Runnable that passes the current temp video path and a thumbnail path to g.a, but only when both
 * are non-empty. It then posts the clip-joining step to the main handler.
 */
package com.tencent.ugc;

import android.text.TextUtils;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.basic.util.g;

public class TXUGCRecord$8 implements Runnable {
    final TXUGCRecord this$0;
    final String val$thumbnail;

    TXUGCRecord$8(TXUGCRecord tXUGCRecord, String str) {
        this.this$0 = tXUGCRecord;
        this.val$thumbnail = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Failures are logged and swallowed, so the follow-up below is posted in every case.
        try {
            if (!TextUtils.isEmpty(this.this$0.mVideoFileCurTempPath) && !TextUtils.isEmpty(this.val$thumbnail)) {
                g.a(this.this$0.mVideoFileCurTempPath, this.val$thumbnail);
            }
        } catch (Exception e) {
            TXCLog.e("", "gen video thumb failed.", e);
        }
        this.this$0.mMainHandler.post(new TXUGCRecord$8$1(this));
    }
}
