/*
 * View contract for a list screen: showing or appending items, and the error, empty and loading
 * states.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.pit.ViewTypeItem;

import java.util.List;

public interface HomeListView {
    void appendItems(List<ViewTypeItem> items);
    void showError();
    void showEmpty();
    void showItems(List<ViewTypeItem> items);
    void showLoading();
    void hideLoading();

    void setLoading(boolean loading);
}
