/*
 * Settings record for an index layout: id, span, flags, whether there is a title, and tab info.
 * The three constructors each fill a different subset; rows, columns and title are never set by
 * any of them.
 */
package com.dangdang.buy2.index.event;

import com.dangdang.buy2.index.component.TabInfo;

public class IndexSettings {

    public int id;
    public int span;
    public boolean flag;
    public boolean hasTitle = false;
    public int rows;
    public int columns;
    public int type = 1;
    public String title;
    public TabInfo info;
    public IndexSettings(int i, int s, boolean f, boolean h, TabInfo k) {
        // This constructor alone sets type to 0; the other two keep the default of 1.
        type = 0;
        id = i;
        span = s;
        flag = f;
        hasTitle = h;
        info = k;
    }

    public IndexSettings(int i, int s, TabInfo k) {
        id = i;
        span = s;
        // Here flag is always true, while the other constructors take it as an argument.
        flag = true;
        info = k;
    }

    public IndexSettings(int i, boolean f, boolean h, TabInfo k) {
        id = i;
        flag = f;
        hasTitle = h;
        info = k;
    }
}
