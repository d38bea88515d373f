/*
 * Declares a single method that returns an int index.
 */
package com.dangdang.buy2.home.view;

public interface IndexedItem {
    int getIndex();
}
