/*
 * Holds one tab's index, title, link and selection flag as public mutable fields, with index zero
 * treated as the first tab.
 */
package com.dangdang.business.d;

public class TabInfo {
    public int tabIndex;
    public String name;
    public String url;
    public boolean selected;

    public TabInfo(int tabIndex, String name, String url, boolean selected) {
        this.tabIndex = tabIndex;
        this.name = name;
        this.url = url;
        this.selected = selected;
    }

    public final boolean isFirstTab() {
        return tabIndex == 0;
    }
}
