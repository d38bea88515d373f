/*
 * Pairs a filter presenter with the item view it drives. FilterPresenter takes the filter groups
 * and a position, adds and tests key/value parameters per group, and applies, clears and loads
 * filters. It is wired to its data source, filter, item and product list views through setters.
 * ItemView takes the groups, whole or at an index, and can refresh and mark a selected item.
 */
package com.dangdang.buy2.legend.contract;

import com.dangdang.buy2.legend.data.FilterModule;

import android.view.View;


import java.util.List;

public interface FilterContract {

    public interface FilterPresenter {
        void addParam(String key, String value);

        void applyFilter(String group, String key, String value, boolean triggerRefresh);

        void clearFilters();

        int getPosition();

        boolean hasParam(String group, String key, String value);

        int indexOfItem(List<FilterModule.FilterValue> list, boolean isPrimary);

        void loadFilters();

        void selectItem(int itemIndex);

        void setDataSourceView(DataSourceView view);

        void setFilterView(FilterView view);

        void setItemView(ItemView view);

        void setItems(List<FilterModule.FilterGroup> lists);

        void setPosition(int index);

        void setProductListView(ProductListView view);
    }

    public interface ItemView {
        View getView();

        void onSelect(int itemIndex);

        void refresh();

        void setItems(List<FilterModule.FilterGroup> lists);

        void setItemsAt(List<FilterModule.FilterGroup> lists, int itemIndex);
    }
}
