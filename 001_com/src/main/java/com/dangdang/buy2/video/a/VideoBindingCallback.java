package com.dangdang.buy2.video.a;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.buy2.video.c.VideoController;

/**
 * presenter需要绑定的bind
 */
public interface VideoBindingCallback<T extends VideoItem> {
    /**
     * 设置此presenter对应的controller
     */
    void setVideoController(VideoController<T> videoController);

    /**
     * attach的时候可以更新一些信息
     */
    void onAttachVideo(Context context, View view);

    /**
     * 根据position和videoItem，来刷新界面
     */
    void onBindVideo(int moduleAdapterPos, T videoItem);

}
