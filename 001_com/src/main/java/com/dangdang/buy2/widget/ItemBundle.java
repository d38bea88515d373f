/*
 * Plain mutable holder for a list of objects and three ints.
 */
package com.dangdang.buy2.widget;

import java.util.List;

public final class ItemBundle {

    public List<Object> items;
    public int first;
    public int second;
    public int third;
}
