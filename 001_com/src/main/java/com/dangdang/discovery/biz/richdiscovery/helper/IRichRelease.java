/*
 * Declares one resource-release hook, onRelease, for implementers to free what they hold.
 */
package com.dangdang.discovery.biz.richdiscovery.helper;

public interface IRichRelease {

    /**
     * 释放资源
     */
    void onRelease();
}
