/*
 * Runnable that applies rotation changes queued in the recorder, where -1 means nothing is queued.
 * For example, with mRenderRotationReadyChange at 90, mConfig.s becomes 90 and the field returns
 * to -1, so a second run does nothing.
 */
package com.tencent.ugc;

public class TXUGCRecord$13 implements Runnable {
    final TXUGCRecord this$0;

    TXUGCRecord$13(TXUGCRecord tXUGCRecord) {
        this.this$0 = tXUGCRecord;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.this$0.mRenderRotationReadyChange != -1) {
            this.this$0.mConfig.s = this.this$0.mRenderRotationReadyChange;
            this.this$0.mRenderRotationReadyChange = -1;
        }
        if (this.this$0.mCameraOrientationReadyChange != -1) {
            this.this$0.mConfig.r = this.this$0.mCameraOrientationReadyChange;
            // Only the camera orientation change is also passed on to mCameraCapture.
            this.this$0.mCameraCapture.c(this.this$0.mConfig.r);
            this.this$0.mCameraOrientationReadyChange = -1;
        }
    }
}
