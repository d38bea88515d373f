/*
 * Receives an item together with its position so the implementer can display it.
 */
package com.dangdang.business.vh.common.base;

public interface Bindable<T> {

    void onBind(int position, T t);
}
