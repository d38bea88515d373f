/*
 * Holds one menu row: an int type, the display text and an optional DetailMenu item.
 */
package com.dangdang.buy2.magicproduct.menu;

import com.dangdang.buy2.magicproduct.model.DetailMenu;

public class MenuEntry {

    public String text = "";
    public int type;
    public DetailMenu.MenuItem menuItem;

    public MenuEntry() {
    }

    public MenuEntry(int type) {
        this.type = type;
    }

    public MenuEntry(int type, Object text) {
        this.type = type;
        // A null text leaves the default in place, so text is not null right after any
        // constructor.
        if (text != null) {
            this.text = text.toString();
        }
    }
}
