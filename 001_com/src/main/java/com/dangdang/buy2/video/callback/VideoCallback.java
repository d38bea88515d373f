/*
 * Contract for a view that binds and unbinds a VideoInfo subtype and reports its controller and
 * play state.
 */
package com.dangdang.buy2.video.callback;

import com.dangdang.buy2.video.c.VideoController;
import com.dangdang.buy2.video.model.VideoInfo;

public interface VideoCallback<T extends VideoInfo> {
    void bindVideo(T t);

    VideoController getController();

    boolean isPaused();

    boolean isPlaying();

    void unbindVideo(T t);
}
