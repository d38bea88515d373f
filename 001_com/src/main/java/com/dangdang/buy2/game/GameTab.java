/*
 * Tab data whose array index is matched against the selected type.
 */
package com.dangdang.buy2.game;

public class GameTab extends GameItem {
    public String key;
    public String link;
    public String tabName;
    public int index;
    public boolean selected;
    public int count = 1;
}
