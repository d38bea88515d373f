package com.dangdang.business.vh.common.listener;

import com.dangdang.business.vh.common.base.DDCommonVH;

/**
 * Hooks that DDCommonAdapter runs around binding each item: beforeBind ahead of the view
 * holder's onBind, afterBind once it is bound.
 */
public interface ItemInterceptor<T> {
    void beforeBind(int position, T item);

    void afterBind(DDCommonVH holder, int position, T item);
}
