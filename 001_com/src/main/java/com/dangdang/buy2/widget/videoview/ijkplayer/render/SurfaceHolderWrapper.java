package com.dangdang.buy2.widget.videoview.ijkplayer.render;

import android.view.SurfaceHolder;

/**
 * The SurfaceHolder of an IjkVideoView's SurfaceView, as passed to its surface listeners.
 */
public final class SurfaceHolderWrapper implements VideoSurfaceHolder {
    private final SurfaceHolder surfaceHolder;

    public SurfaceHolderWrapper(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }
}
