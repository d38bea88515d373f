package com.dangdang.buy2.magicproduct.helper;

/**
 * 需要释放资源的接口
 *
 */
public interface AnimationReleasable {
    // 释放资源
    void release();
}
