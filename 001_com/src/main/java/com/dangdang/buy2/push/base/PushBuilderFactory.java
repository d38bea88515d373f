/*
 * Declares a factory that returns the PushController for a given PushChannel.
 */
package com.dangdang.buy2.push.base;

import com.dangdang.buy2.push.common.PushChannel;

/**
 * 抽象工厂类,根据推送的类型来创建不同的控制器类
 */
public abstract interface PushBuilderFactory {
    public abstract PushController selectEngine(PushChannel channel);
}
