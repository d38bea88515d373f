/*
 * Mutable holder pairing a list of items with index, size and total counters.
 */
package com.dangdang.buy2.widget;

import java.util.List;

public final class ItemListHolder {
    public int index;
    public List<Object> items;
    public int size;
    public int total;
}
