/*
 * Holds the fixed sequence of floor types that FloorListBuilder walks to order the page.
 */
package com.dangdang.buy2.magicproduct.adapter2;

public final class FloorOrder {
    //魔力详情页楼层排序
    public static final int[] floorOrder = {-2, 1, 2, 4, 5, 27, 28, 52, 35, 22, 8, 64, 55, 23, 9, 10, 26, 65, 11,
            57, 12, 13, 14, 58, 50, 15, 29, 36, 56, 25, 32, 33, 21, 24};
}
