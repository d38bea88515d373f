/*
 * Reports an item's type, its position and the total item count.
 */
package com.dangdang.adapter;

public interface PositionProvider<T> {
    int getType();

    /** 获取商品位置信息 */
    int getPosition();

    /** 返回总数量 */
    int getSize();
}
