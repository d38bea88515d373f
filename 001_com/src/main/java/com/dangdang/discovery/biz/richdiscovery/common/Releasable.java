/*
 * Implementers drop the references they hold when release runs; PageController, for example, nulls
 * its host, activity reference and context.
 */
package com.dangdang.discovery.biz.richdiscovery.common;

/**
 * 提供释放资源入口
 */
public interface Releasable {
    void release();
}
