/*
 * LottieEmptyView both implements this contract and forwards it to one delegate: content setters,
 * the button action callback, and start, stop and release, which the host calls from its attach,
 * visibility and detach hooks.
 */
package com.dangdang.buy2.widget.lottie;

public interface EmptyViewDelegate {
    /**
     * 设置标题
     */
    void setTitle(String title);

    /**
     * 设置按钮文案
     */
    void setButtonText(String buttonText);

    /**
     * 设置 Button 是否可见
     */
    void setButtonVisibility(int visibility);

    /**
     * 设置交互动作
     */
    void setActionListener(ActionCallback callback);

    /**
     * 开始播放
     */
    void start();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 释放播放器
     */
    void release();
}
