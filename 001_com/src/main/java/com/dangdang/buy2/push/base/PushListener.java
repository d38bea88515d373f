/*
 * Declares a single callback that is invoked when an operation completes.
 */
package com.dangdang.buy2.push.base;

public interface PushListener {
    /**
     * 完成时的回调
     */
    void onComplete();
}
