/*
 * Contract for a collect list page: tab and editing state, reload, paging and clearing of items,
 * showing or removing products, the loading indicator and the filter categories.
 */
package com.dangdang.buy2.collect;

import java.util.List;

/**
 * A layer
 */
public interface CollectListView {

    void setCurrentTab(int tab);

    boolean isEditing();

    String getTabId();

    void reloadCollectList();

    void clearItems();

    void showItems(List<CollectProduct> items);

    void removeItem(int position);

    List<CollectProduct> getItems();

    void showLoading();

    void hideLoading();

    boolean isLoading();

    void loadMore();

    void showCategories(List<CollectFilterPopup.FilterItem> items, boolean isStockHand);
}
