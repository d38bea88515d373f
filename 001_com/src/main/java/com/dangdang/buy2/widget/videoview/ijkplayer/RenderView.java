package com.dangdang.buy2.widget.videoview.ijkplayer;

import androidx.annotation.NonNull;

import com.dangdang.buy2.widget.videoview.ijkplayer.render.SurfaceHolderWrapper;

/**
 * The view a video is drawn on, and the surface events it reports.
 */
public interface RenderView {

    boolean isHidden();

    interface SurfaceListener {
        void onSurfaceCreated(@NonNull SurfaceHolderWrapper holder, int width, int height);

        void onSurfaceChanged(@NonNull SurfaceHolderWrapper holder, int format, int width, int height);

        void onSurfaceDestroyed(@NonNull SurfaceHolderWrapper holder);
    }
}
