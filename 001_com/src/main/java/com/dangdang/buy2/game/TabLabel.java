/*
 * A selectable named label; instances get type 1 and count 1.
 */
package com.dangdang.buy2.game;

/**
 * 标签
 */
public class TabLabel extends GameItem {
    public boolean selected;
    public String tabName;
    public int count = 1;

    public TabLabel() {
        this.type = 1;
    }
}
