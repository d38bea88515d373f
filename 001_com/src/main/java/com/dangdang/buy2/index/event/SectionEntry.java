/*
 * Places a TabItem at a list position. The three-argument constructor stores a span and ends with
 * visible set to false. The two-argument constructor leaves visible true and span at zero.
 */
package com.dangdang.buy2.index.event;

import com.dangdang.buy2.index.model.item.TabItem;

public class SectionEntry {
    public int position;
    public int span;
    public TabItem section;
    public boolean visible;

    public SectionEntry(int position, int span, TabItem tabItem) {
        super();
        this.visible = true;
        this.position = position;
        this.visible = false;
        this.span = span;
        this.section = tabItem;
    }

    public SectionEntry(int position, TabItem tabItem) {
        super();
        this.visible = true;
        this.position = position;
        this.section = tabItem;
    }
}
