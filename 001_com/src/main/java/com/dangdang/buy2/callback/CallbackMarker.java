package com.dangdang.buy2.callback;

/**
 * 标记接口
 */
public interface CallbackMarker {
}
