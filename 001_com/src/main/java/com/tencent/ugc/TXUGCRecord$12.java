/*
 * Listener for the background-music player (interface h) that relays start, progress and end to
 * the recorder's mBGMNotify. At the end it also schedules the replay task that loops the music
 * during recording.
 */
package com.tencent.ugc;

import com.tencent.liteav.audio.h;

public class TXUGCRecord$12 implements h {
    final TXUGCRecord this$0;

    TXUGCRecord$12(TXUGCRecord tXUGCRecord) {
        this.this$0 = tXUGCRecord;
    }

    @Override // com.tencent.liteav.audio.h
    public void onPlayStart() {
        // The stop flag is cleared on every start, including each looped replay.
        this.this$0.mBGMPlayStop = false;
        if (this.this$0.mBGMNotify != null) {
            this.this$0.mBGMNotify.onBGMStart();
        }
    }

    @Override // com.tencent.liteav.audio.h
    public void onPlayEnd(int errCode) {
        if (this.this$0.mBGMNotify != null) {
            // Completion is reported with 0 whatever errCode holds.
            this.this$0.mBGMNotify.onBGMComplete(0);
        }
        // Posting queues the replay on the main thread instead of running it inside the player's
        // own callback.
        this.this$0.mMainHandler.post(new TXUGCRecord$12$1(this));
    }

    @Override // com.tencent.liteav.audio.h
    public void onPlayProgress(long curPtsMS, long durationMS) {
        if (this.this$0.mBGMNotify != null) {
            this.this$0.mBGMNotify.onBGMProgress(curPtsMS, durationMS);
        }
    }
}
