/*
 * Declares one callback method that takes a single int.
 */
package com.dangdang.buy2.home.view;

public interface NestedPreScrollListener {
    void onNestedPreScroll(int i);
}
