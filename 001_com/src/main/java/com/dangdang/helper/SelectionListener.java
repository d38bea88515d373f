/*
 * Callback for a tab being chosen, either by index alone or by index with its label.
 */
package com.dangdang.helper;

public interface SelectionListener {
    void onTabSelected(int tab_index);
    void onTabSelectedWithLabel(int tab_index, String tab_label);
}
