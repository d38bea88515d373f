/*
 * Groups the view-side interfaces of the legend screen. LegendView is given the quick filter,
 * header, product list and filter presenter to show, along with the filter groups, and it keeps a
 * position readable through getPosition. QuickFilterView shows the header filter groups and
 * returns an Android View that a host can place.
 */
package com.dangdang.buy2.legend.contract;

import android.view.View;

import com.dangdang.buy2.legend.data.FilterModule;

import java.util.List;

public interface LegendContract {

    interface LegendView {

        void selectTab(int position);

        void setPair(String pairName, String labelName);

        void showFilter(final QuickFilterView filterView);

        void showHeader(final DataSourceView headerProvider);

        void showItems(final ProductListView binder);

        void setFilterItems(final List<FilterModule.FilterGroup> filterItems);

        boolean isMatched(final String pair, final String title, final String pos);

        void setPosition(final int position);

        /**
         * Returns the position last stored through setPosition.
         */
        int getPosition();

        void openUrl(String title, String desc, String resource, boolean equalPopular);

        void showPresenter(FilterView presenter);

        int countSelected(final List<FilterModule.FilterValue> valueList, boolean filterDouble);

        void clearSelection();

        void notifyDataChanged();

    }

    interface QuickFilterView {

        /**
         * 头部快速选择器
         *
         * @param groups 选项
         */
        void setOptions(List<FilterModule.FilterGroup> groups);

        void selectIndex(int position);

        void setOptionsAt(List<FilterModule.FilterGroup> groups, int position);

        /**
         * Returns the View that a host such as LegendView.showFilter can add to its own layout.
         */
        View getView();

        void reset();
    }
}
