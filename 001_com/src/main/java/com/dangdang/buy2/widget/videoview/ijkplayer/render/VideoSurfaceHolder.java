package com.dangdang.buy2.widget.videoview.ijkplayer.render;

import android.view.SurfaceHolder;

/**
 * The surface a render view hands to the players; null until the surface exists.
 */
public interface VideoSurfaceHolder {
    SurfaceHolder getSurfaceHolder();
}
