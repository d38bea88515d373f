/*
 * One floor section: its node, header, items and item count, with loaded starting false.
 */
package com.dangdang.buy2.index.model;

import java.util.List;

public class FloorSection extends FloorBase {
    public FloorNode node;
    public int itemCount;
    public boolean loaded = false;
    public List<FloorItem> items;
    public FloorInfo header;
}
