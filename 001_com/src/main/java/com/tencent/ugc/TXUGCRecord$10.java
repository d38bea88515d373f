/*
 * Runnable that reconnects the recorder's camera capture to the surface texture of a given preview
 * view for the requested camera side. It sets mCapturing from the result and then reapplies the
 * stored watermark.
 */
package com.tencent.ugc;

import com.tencent.liteav.renderer.TXCGLSurfaceView;

public class TXUGCRecord$10 implements Runnable {
    final TXUGCRecord this$0;
    final boolean val$isFrontCamera;
    final TXCGLSurfaceView val$preView;

    TXUGCRecord$10(TXUGCRecord tXUGCRecord, TXCGLSurfaceView tXCGLSurfaceView, boolean z) {
        this.this$0 = tXUGCRecord;
        this.val$preView = tXCGLSurfaceView;
        this.val$isFrontCamera = z;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.this$0.mCameraCapture != null && this.val$preView != null) {
            this.this$0.mCameraCapture.g();
            this.val$preView.a(false);
            this.this$0.mCameraCapture.a(this.val$preView.getSurfaceTexture());
            // d returns 0 on success; any other value clears mCapturing and reports event 3
            // through callbackEvent.
            if (this.this$0.mCameraCapture.d(this.val$isFrontCamera) == 0) {
                this.this$0.mCapturing = true;
            } else {
                this.this$0.mCapturing = false;
                this.this$0.callbackEvent(3, null);
            }
            this.val$preView.a(this.this$0.mConfig.c, true);
        }
        // This is outside the null check, so the watermark is reapplied even when capture or the
        // preview is missing.
        this.this$0.setWatermark(this.this$0.mWatermarkBitmap, this.this$0.mTxWaterMarkRect);
    }
}
