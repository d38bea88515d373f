/*
 * Contract for binding one model of type T to views at a given position.
 */
package com.dangdang.buy2.magicproduct.viewholder;

/**
 * 商品子项的View绑定
 */
public interface ItemBinder<T> {

    void bind(int position, T model);
}
