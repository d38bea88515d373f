package com.dangdang.buy2.index.block;

/**
 * 开关回调
 */
public interface ToggleListener {
    /**
     * 新的开关状态
     */
    void onStateChanged(boolean newState);
}
