/*
 * Plain holder for one sort option; the constructor starts the strings empty, the flags false and
 * position 0, so no field is null when first read.
 */
package com.dangdang.buy2.widget;

public class SortTag {
    public String hint;
    public boolean isDefault;
    public boolean isSelected;
    public String label;
    public int position;
    public String sortKey;

    public SortTag() {
        this.label = "";
        this.sortKey = "";
        this.hint = "";
        this.isDefault = false;
        this.isSelected = false;
        this.position = 0;
    }
}
