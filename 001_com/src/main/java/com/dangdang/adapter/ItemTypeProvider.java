/*
 * Contract for one item kind: how many view types it has, the layout resource to inflate, and the
 * grid span it takes.
 */
package com.dangdang.adapter;

public interface ItemTypeProvider<T> {

    int getTypeCount();

    int getLayoutResId();

    int getSpanCount();
}
