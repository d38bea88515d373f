package com.dangdang.buy2.pintuan.adapter;

/**
 * A list holder that shows an item and hands clicks on it to the list's callback.
 *
 * @param <T> the item
 * @param <C> the callback that receives the clicks
 */
public interface ItemClickable<T, C> {

    void bind(T item, C callback, int position);
}
