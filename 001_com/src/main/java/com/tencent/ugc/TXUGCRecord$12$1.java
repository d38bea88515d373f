/*
 * Runnable posted when the background music ends. While recording is still on, it restarts
 * mBGMPath over the range from mBGMStartTime to mBGMEndTime, so the track loops.
 */
package com.tencent.ugc;

import com.tencent.liteav.audio.TXCUGCBGMPlayer;

public class TXUGCRecord$12$1 implements Runnable {
    final TXUGCRecord$12 this$1;

    TXUGCRecord$12$1(TXUGCRecord$12 tXUGCRecord$12) {
        this.this$1 = tXUGCRecord$12;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Once recording has stopped, the ended track is left stopped.
        if (this.this$1.this$0.mRecording) {
            TXCUGCBGMPlayer.getInstance().stopPlay();
            TXCUGCBGMPlayer.getInstance().playFromTime(this.this$1.this$0.mBGMStartTime, this.this$1.this$0.mBGMEndTime);
            TXCUGCBGMPlayer.getInstance().startPlay(this.this$1.this$0.mBGMPath, true);
        }
    }
}
