/*
 * Single-method callback that a caller implements to hear that a refresh has finished.
 */
package com.dangdang.buy2.categories.callback;

public interface RefreshCallback {
    /**
     * 刷新完成 回调
     */
    void onComplete();
}
