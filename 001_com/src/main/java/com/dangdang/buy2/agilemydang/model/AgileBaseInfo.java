/*
 * Plain entry holder; strings default to empty, index to 0 and selected to false.
 */
package com.dangdang.buy2.agilemydang.model;

public class AgileBaseInfo {
    public String desc = "";
    public int index = 0;
    public String link = "";
    public boolean selected = false;
    public String subtitle = "";
    public String title = "";
}
