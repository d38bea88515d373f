/*
 * Binds one model value to one item at a given position, with both types left generic.
 */
package com.dangdang.buy2.pintuan.a;

public interface ItemBinder<M, A> {

    void bindItem(M model, A item, int position);
}
