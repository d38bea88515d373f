/*
 * Connects the quick-filter bar to the page's filter state and product list, and forwards the
 * bar's actions to them. Filter edits from openUrl and setPair change the data source's
 * FilterManager, and isMatched reads it. notifyDataChanged resets to page 1, refreshes the product
 * list and clears the filter view's selection. countSelected turns a group's value count into a
 * pixel height, which selectTab passes on with the bar's view.
 */
package com.dangdang.buy2.legend.presenter;

import android.content.Context;

import com.dangdang.buy2.legend.contract.DataSourceView;
import com.dangdang.buy2.legend.contract.FilterView;
import com.dangdang.buy2.legend.contract.LegendContract;
import com.dangdang.buy2.legend.contract.ProductListView;
import com.dangdang.buy2.legend.data.FilterModule;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legend.filter2.FilterManager;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Filter-bar glue: keeps the filter view, and the page's data source, product list and filter view
 * that the show* methods hand in. Methods that touch one of these need it to be set
 * first.
 */
public final class LegendListPresenter implements LegendContract.LegendView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Quick-filter bar, set by showFilter; clearSelection, selectTab, openItem, setPosition and
     * countSelected all read it.
     */
    private LegendContract.QuickFilterView view;
    /**
     * Its getDataSource gives the LegendDataSource that holds filterState, page and the page id.
     */
    private DataSourceView dataSource;
    private ProductListView navigator;
    /**
     * Receives the panel height in selectTab and is told to clear its selection after the data
     * changes.
     */
    private FilterView router;
    /**
     * Filter groups indexed by tab position in selectTab and openItem.
     */
    private List<FilterModule.FilterGroup> items;
    /**
     * Taken from the filter bar's root view in showFilter.
     */
    Context context;

    @Override
    public final void setFilterItems(List<FilterModule.FilterGroup> list) {
        // Stores the list reference as given; clearSelection and selectTab use whatever it holds
        // when they run.
        this.items = list;
    }

    @Override
    public final void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14208, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skipped while no filter view is set; otherwise all groups are reloaded into the bar
        // before it is reset.
        if (this.view != null) {
            this.view.setOptions(this.items);
            this.view.reset();
        }
    }

    @Override
    public final void showHeader(DataSourceView header) {
        this.dataSource = header;
    }

    @Override
    public final void showItems(ProductListView service) {
        this.navigator = service;
    }

    @Override
    public final void showPresenter(FilterView presenter) {
        this.router = presenter;
    }

    @Override
    public final void selectTab(final int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 14209, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.items == null) {
            return;
        }
        // Group i must be a valid index into items, and router and view must already be set. The
        // options for group i are loaded only when the router runs the callback.
        this.router.bindItemView(countSelected(this.items.get(i).getValues(), true), this.view.getView(), () -> openItem(i));
    }

    private void openItem(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 14218, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.view.setOptionsAt(this.items, i);
    }

    @Override
    public final void showFilter(LegendContract.QuickFilterView filter) {
        if (PatchProxy.proxy(new Object[]{filter}, this, changeQuickRedirect, false, 14210, new Class[]{LegendContract.QuickFilterView.class}, Void.TYPE).isSupported) {
            return;
        }
        this.view = filter;
        // The filter's root view must already exist, because its context is read right away.
        this.context = this.view.getView().getContext();
    }

    @Override
    public final void openUrl(String key, String key2, String value, boolean z) {
        if (PatchProxy.proxy(new Object[]{key, key2, value, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14211, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // z chooses between adding and removing the same key/key2/value triple on the page's
        // filters.
        FilterManager filters = this.dataSource.getDataSource().filterState;
        if (z) {
            filters.addValue(key, key2, value);
        } else {
            filters.removeValue(key, key2, value);
        }
        // markChanged runs in both branches, even when the add or remove changed nothing.
        filters.markChanged();
    }

    @Override
    public final void setPair(String text, String str) {
        if (PatchProxy.proxy(new Object[]{text, str}, this, changeQuickRedirect, false, 14212, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LegendDataSource header = this.dataSource.getDataSource();
        // Tries the data source's own redirect first, so a patch there for this operation can take
        // over. Otherwise the filters are changed directly.
        if (!PatchProxy.proxy(new Object[]{text, str}, header, LegendDataSource.changeRedirect, false, 16910, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            header.filterState.setPair(text, str);
        }
    }

    @Override
    public final void notifyDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The page counter is reset before refreshList is called, so a refresh that reads page
        // sees 1.
        this.dataSource.getDataSource().page = 1;
        this.navigator.refreshList();
        this.router.clearSelection();
    }

    @Override
    public final boolean isMatched(String type, String key, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, key, value}, this, changeQuickRedirect, false, 14214, new Class[]{String.class, String.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        LegendDataSource header = this.dataSource.getDataSource();
        // Uses the same data source redirect check as setPair before reading the filters
        // directly.
        PatchProxyResult headerProxy = PatchProxy.proxy(new Object[]{type, key, value}, header, LegendDataSource.changeRedirect, false, 16913, new Class[]{String.class, String.class, String.class}, Boolean.TYPE);
        if (headerProxy.isSupported) {
            return ((Boolean) headerProxy.result).booleanValue();
        }
        return header.filterState.containsValue(type, key, value);
    }

    @Override
    public final void setPosition(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 14215, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.view.selectIndex(i);
    }

    @Override
    public final int getPosition() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14216, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // With no data source yet, it falls back to 1038, the same page id that
        // LegendIntentParser sets for all_search.
        return (this.dataSource == null || this.dataSource.getDataSource() == null) ? 1038 : this.dataSource.getDataSource().getPageId();
    }

    @Override
    public final int countSelected(List<FilterModule.FilterValue> list, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14217, new Class[]{List.class, Boolean.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null or empty list gives height 0.
        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        // two values per row, at most seven rows
        int ceil = (int) Math.ceil(list.size() / 2.0d);
        if (ceil > 7) {
            ceil = 7;
        }
        Context context = this.view.getView().getContext();
        // The height in pixels is 45dp per row, plus 44dp when z is true; selectTab always passes
        // true. For example, 3 rows with z true gives dpToPx(45) * 3 + dpToPx(44), about 179dp in
        // pixels.
        return z ? CommonUtils.dpToPx(context, 45) * ceil + CommonUtils.dpToPx(context, 44) : CommonUtils.dpToPx(context, 45) * ceil;
    }
}
