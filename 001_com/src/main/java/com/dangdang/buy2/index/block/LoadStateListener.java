package com.dangdang.buy2.index.block;

/**
 * loading监听器
 */
public interface LoadStateListener {
    /**
     * 开始loading
     */
    void onStart();

    /**
     * 停止loading
     */
    void onStop();
}
