/*
 * Pairs a mutable label string with a count, both set by the constructor.
 */
package com.dangdang.buy2.index.event;

public class LabelItem {
    public String label;
    public int count;

    public LabelItem(String label, int count) {
        super();
        this.label = label;
        this.count = count;
    }
}
