/*
 * Presents the filter panel of a product list: it holds the filter groups handed in through
 * setItems, pushes them to the attached item view, and forwards filter changes to the
 * LegendDataSource held by the attached DataSourceView. The attach methods fill the item view,
 * list view, filter view and data source fields, and the methods that use a field assume its
 * attach call came first. Among them, only loadFilters checks for a missing item view. Most
 * methods first offer their call to PatchProxy with their own numeric id; when the result reports
 * isSupported they return that result and skip their own body.
 */
package com.dangdang.buy2.legend.presenter;

import com.dangdang.buy2.legend.data.FilterModule;

import android.content.Context;

import com.dangdang.buy2.legend.contract.DataSourceView;
import com.dangdang.buy2.legend.contract.FilterContract;
import com.dangdang.buy2.legend.contract.FilterView;
import com.dangdang.buy2.legend.contract.ProductListView;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class ProductListPresenter implements FilterContract.FilterPresenter {
    /**
     * Shared static redirect passed to every PatchProxy.proxy call in this class, together with
     * each method's numeric id.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * ItemView
     */
    private FilterContract.ItemView view;
    /**
     * ProductListView
     */
    private ProductListView presenterHolder;
    /**
     * FilterView
     */
    private FilterView loader;
    /**
     * Context
     */
    Context context;
    /**
     * DataSourceView
     */
    private DataSourceView dataSource;
    /**
     * 刷新后的FilterGroup2数组
     */
    private List<FilterModule.FilterGroup> items;

    /* (non-Javadoc)
     * @see com.dangdang.buy2.legend.contract.FilterContract.FilterPresenter#setItems(java.util.List)
     */
    @Override
    public final void setItems(List<FilterModule.FilterGroup> groups) {
        // Only stores the list and does not touch the item view, so new groups become visible
        // after loadFilters runs.
        items = groups;
    }

    /**
     * 加载项目
     */
    @Override
    public final void loadFilters() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17390, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The list is set before refresh so that the refresh draws the groups just stored.
        if (view != null) {
            view.setItems(items);
            view.refresh();
        }
    }

    /* (non-Javadoc)
     * @see com.dangdang.buy2.legend.contract.FilterContract.FilterPresenter#attachDataSource(com.dangdang.buy2.legend.contract.DataSourceView)
     */
    @Override
    public final void attachDataSource(DataSourceView dataSourceView) {
        dataSource = dataSourceView;
    }

    /* (non-Javadoc)
     * @see com.dangdang.buy2.legend.contract.FilterContract.FilterPresenter#attachListView(com.dangdang.buy2.legend.contract.ProductListView)
     */
    @Override
    public final void attachListView(ProductListView listView) {
        presenterHolder = listView;
    }

    /* (non-Javadoc)
     * @see com.dangdang.buy2.legend.contract.FilterContract.FilterPresenter#attachFilterView(com.dangdang.buy2.legend.contract.FilterView)
     */
    @Override
    public final void attachFilterView(FilterView filterView) {
        loader = filterView;
    }

    /**
     * Select item
     * @param index
     */
    @Override
    public final void selectItem(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeRedirect, false, 17391, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without groups there is nothing to size, so the selection is ignored; index is not
        // range-checked and must lie within items.
        if (items == null) {
            return;
        }
        // Height for the chosen group's values, with scroll space included: 5 values give
        // ceil(5/2)=3 rows, so 3×45dp+44dp.
        int next = indexOfItem(items.get(index).getValues(), true);
        // The filter view binds the item view at that height, and its callback redraws only this
        // group's row.
        loader.bindItemView(next, view.getView(), () -> {
            refreshItem(index);
        });
    }

    /**
     * Refresh item
     * @param index
     */
    private void refreshItem(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeRedirect, false, 17400, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Redraws one position from the whole list, so the item view keeps the same items
        // reference that loadFilters gave it.
        view.setItemsAt(items, index);
    }

    /* (non-Javadoc)
     * @see com.dangdang.buy2.legend.contract.FilterContract.FilterPresenter#attachItemView(com.dangdang.buy2.legend.contract.FilterContract.ItemView)
     */
    @Override
    public final void attachItemView(FilterContract.ItemView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 17392, new Class[]{FilterContract.ItemView.class}, Void.TYPE).isSupported) {
            return;
        }
        this.view = view;
        // Context is read from the attached view's Android view, so the item view must already
        // have built its view when it is attached.
        context = this.view.getView().getContext();
    }

    /* (non-Javadoc)
     * @see com.dangdang.buy2.legend.contract.FilterContract.FilterPresenter#applyFilter(java.lang.String, java.lang.String, java.lang.String, boolean)
     */
    @Override
    public final void applyFilter(String key, String value, String show, boolean add) {
        if (PatchProxy.proxy(new Object[]{key, value, show, add ? (byte) 1 : (byte) 0}, this, changeRedirect, false, 17393, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // add chooses between adding and removing the same key, value and display text on the
        // shared data source; nothing here reloads the list.
        if (add) {
            dataSource.getDataSource().addFilter(key, value, show);
        } else {
            dataSource.getDataSource().removeFilter(key, value, show);
        }
    }

    /* (non-Javadoc)
     * @see com.dangdang.buy2.legend.contract.FilterContract.FilterPresenter#addParam(java.lang.String, java.lang.String)
     */
    @Override
    public final void addParam(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeRedirect, false, 17394, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LegendDataSource source = dataSource.getDataSource();
        // The data source's own PatchProxy entry is consulted first, and the pair is added
        // straight to its params only when that entry does not take the call.
        if (!PatchProxy.proxy(new Object[]{key, value}, source, LegendDataSource.changeRedirect, false, 16910, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            source.params.add(key, value);
        }
    }

    /* (non-Javadoc)
     * @see com.dangdang.buy2.legend.contract.FilterContract.FilterPresenter#clearFilters()
     */
    @Override
    public final void clearFilters() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17395, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The page is reset to 1 before the list view refreshes, so the reload starts from page
        // one; the filter view's selection is cleared afterwards.
        dataSource.getDataSource().currentPage = 1;
        presenterHolder.refreshList();
        loader.clearSelection();
    }

    /* (non-Javadoc)
     * @see com.dangdang.buy2.legend.contract.FilterContract.FilterPresenter#hasParam(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public final boolean hasParam(String key, String value, String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value, id}, this, changeRedirect, false, 17396, new Class[]{String.class, String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Uses the same two-step check as addParam: the data source's PatchProxy entry may answer,
        // otherwise its params decide whether key, value and id are present.
        LegendDataSource source = dataSource.getDataSource();
        PatchProxyResult sourceResult = PatchProxy.proxy(new Object[]{key, value, id}, source, LegendDataSource.changeRedirect, false, 16913, new Class[]{String.class, String.class, String.class}, Boolean.TYPE);
        if (sourceResult.isSupported) {
            return ((Boolean) sourceResult.result).booleanValue();
        }
        return source.params.contains(key, value, id);
    }

    /**
     * Set position
     * @param position
     */
    @Override
    public final void setPosition(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 17397, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        view.setPosition(position);
    }

    /**
     * Get current position
     * @return
     */
    @Override
    public final int getPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17398, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Falls back to a fixed page id when no data source view is attached or it holds no data
        // source.
        if (dataSource == null || dataSource.getDataSource() == null) {
            return 1038;
        }
        return dataSource.getDataSource().getPageId();
    }


    /**
     * Get position of item
     * @param group
     * @param scroll
     * @return
     */
    @Override
    public final int indexOfItem(List<FilterModule.FilterValue> group, boolean scroll) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{group, scroll ? (byte) 1 : (byte) 0}, this, changeRedirect, false, 17399, new Class[]{List.class, Boolean.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (ListUtils.isEmpty(group)) {
            return 0;
        }
        double file = group.size();
        Double.isNaN(file);
        // Two values per row, rounded up: 1 value gives 1 row, 4 give 2, and 5 give 3; null or
        // empty lists already returned 0.
        int picture = (int) Math.ceil(file / 2.0d);
        // Rows are capped at 7, so 20 values (10 rows) still give 7×45dp; the extra 44dp is added
        // only when scroll is true.
        if (picture > 7) {
            picture = 7;
        }
        Context newLeft = view.getView().getContext();
        if (scroll) {
            return StringUtils.dip2px(newLeft, 45) * picture + StringUtils.dip2px(newLeft, 44);
        }
        return StringUtils.dip2px(newLeft, 45) * picture;
    }
}
