/*
 * Describes one floor layout entry tied to a TabItem. Each constructor resets fullWidth to false
 * before applying its argument. kind records which constructor ran: the three-argument and
 * four-argument forms set 1, and the five-argument form sets 0. The three-argument form always
 * marks a header, while rowStart, rowEnd and tag are left to callers.
 */
package com.dangdang.buy2.index.event;

import com.dangdang.buy2.index.model.item.TabItem;

public class FloorItem {
    public int columnSpan;
    public TabItem section;
    public boolean hasHeader;
    public String tag;
    public int floorId;
    public boolean fullWidth;
    public int rowStart;
    public int rowEnd;
    public int kind;

    public FloorItem(int floorId, boolean hasHeader, boolean fullWidth, TabItem tabItem) {
        super();
        this.fullWidth = false;
        this.kind = 1;
        this.floorId = floorId;
        this.hasHeader = hasHeader;
        this.fullWidth = fullWidth;
        this.section = tabItem;
    }

    public FloorItem(int floorId, int columns, TabItem tabItem) {
        super();
        this.fullWidth = false;
        this.kind = 1;
        this.floorId = floorId;
        this.columnSpan = columns;
        this.hasHeader = true;
        this.section = tabItem;
    }

    public FloorItem(int floorId, int columns, boolean hasHeader, boolean fullWidth, TabItem tabItem) {
        super();
        this.fullWidth = false;
        this.kind = 0;
        this.floorId = floorId;
        this.columnSpan = columns;
        this.hasHeader = hasHeader;
        this.fullWidth = fullWidth;
        this.section = tabItem;
    }
}
