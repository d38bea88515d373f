/*
 * Binds one data item to its presenter at a given list position.
 */
package com.dangdang.buy2.checkout.callback;

public interface BinderCallback<D, P> {

    void bind(D data, P presenter, int position);

}
