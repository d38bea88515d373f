/*
 * Binding contract: onBind receives a position and a model of type T, and onUnBind takes no
 * arguments.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder;

/**
 * @desc : 文章详情Holder
 */

public interface IRichComponentVH<T> {

    void onBind(int position, T model);

    void onUnBind();
}
