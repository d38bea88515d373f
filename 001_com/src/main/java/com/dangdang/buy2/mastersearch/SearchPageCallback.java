package com.dangdang.buy2.mastersearch;

/**
 * The search page's own entry: shows the keyboard on the search field (MasterSearchActivity).
 */
public interface SearchPageCallback {
    void showInputMethod();
}
