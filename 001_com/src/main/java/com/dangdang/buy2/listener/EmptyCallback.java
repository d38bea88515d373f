package com.dangdang.buy2.listener;

/**
 * 占位图回调接口
 * 
 */
public interface EmptyCallback {
}
