/*
 * Holds the filter screen's working state: the current FilterItem rows, the SearchParams sent with
 * requests, and the row indexes used by address callbacks. applyFilters rebuilds the condition map
 * inside SearchParams from the rows' picks, and buildParams turns SearchParams into a query map,
 * applying the picks first unless told not to. clearFilters wipes every pick; resetFilters wipes
 * every pick except the category one, which it copies into the category id and sort type.
 * filterParams stays null until setFilterParams runs, and most methods here go through it.
 */
package com.dangdang.buy2.legend.filter;

import android.text.TextUtils;

import com.dangdang.buy2.legend.filter2.SearchParams;
import com.dangdang.buy2.legend.filter.condition.ConditionMap;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class FilterState {
    public static ChangeQuickRedirect redirect;
    /**
     * Adapter row of the address item; it starts at -1, meaning none, and
     * FilterPresenter.onAddressesLoaded ignores any value outside the adapter data.
     */
    public int addressIndex;
    public String pageSource;
    /**
     * Adapter row redrawn by FilterPresenter.onRefresh; as an int field it starts at 0.
     */
    public int pendingIndex;
    /**
     * Compared and set by FilterPresenter.onCategoryChanged; clearFilters and resetFilters both
     * set it and selectedPrice to empty strings.
     */
    public String selectedLocation;
    public String selectedPrice;
    private List<FilterItem> items;
    /**
     * Null until setFilterParams runs; getLocationId, setLocationId, setSortKey and getFilterData
     * all dereference it.
     */
    private SearchParams filterParams;
    public boolean hotCategory;

    public FilterState() {
        this.addressIndex = -1;
    }

    public final SearchParams getFilterParams() {
        return this.filterParams;
    }

    public final void setFilterParams(final SearchParams filterParams) {
        if (PatchProxy.proxy(new Object[]{filterParams}, this, redirect, false, 13926, new Class[]{SearchParams.class}, Void.TYPE).isSupported) {
            return;
        }
        SearchParams filterParams2;
        // A null argument is replaced by a fresh SearchParams, so later calls always have an
        // object to write to.
        if (filterParams == null) {
            filterParams2 = new SearchParams();
        } else {
            filterParams2 = filterParams;
        }
        this.filterParams = filterParams2;
    }

    public final void setItems(final List<FilterItem> items) {
        this.items = items;
    }

    public final List<FilterItem> getItems() {
        return this.items;
    }

    public final String getLocationId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 13927, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The location id is stored in the SearchParams category id, so it shares that slot with
        // the category pick.
        return this.filterParams.getCategoryId();
    }

    public final void setLocationId(final String categoryId) {
        if (PatchProxy.proxy(new Object[]{categoryId}, this, redirect, false, 13928, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.filterParams.setCategoryId(categoryId);
    }

    private void setSortKey(final String sortType) {
        if (PatchProxy.proxy(new Object[]{sortType}, this, redirect, false, 13929, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.filterParams.setSortType(sortType);
    }

    public final ConditionMap getFilterData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 13932, new Class[0], ConditionMap.class);
        if (result.isSupported) {
            return (ConditionMap) result.result;
        }
        return this.filterParams.getConditions();
    }

    public HashMap<String, String> buildParams(final boolean b) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{b ? (byte) 1 : (byte) 0}, this, redirect, false, 13933, new Class[]{Boolean.TYPE}, HashMap.class);
        if (result.isSupported) {
            return (HashMap<String, String>) result.result;
        }
        // b true builds from the conditions as they stand; false first re-applies the rows' picks.
        if (!b) {
            this.applyFilters();
        }
        // Copies toQueryMap into a new HashMap and adds page_source, which is null when no
        // sourcePageId was given.
        final HashMap<String, String> hashMap = new HashMap<>(this.filterParams.toQueryMap());
        hashMap.put("page_source", this.pageSource);
        return hashMap;
    }

    public final void applyFilters() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 13934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts from an empty condition map, so conditions come only from the current row picks;
        // null items leave the map empty.
        this.getFilterData().clear();
        if (this.items != null) {
            for (final FilterItem filterItem : this.items) {
                if (filterItem.isCategory()) {
                    // Exactly one category pick sets the category id from its name and the sort
                    // type from its id; zero or several picks set both to empty strings.
                    if (filterItem.selectedOptions != null && filterItem.selectedOptions.size() == 1) {
                        final FilterOption filterOption = filterItem.selectedOptions.values().iterator().next();
                        this.setLocationId(filterOption.name);
                        this.setSortKey(filterOption.id);
                    } else {
                        this.setLocationId("");
                        this.setSortKey("");
                    }
                } else {
                    // is this the price item
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], filterItem, FilterItem.redirect, false, 13966, new Class[0], Boolean.TYPE);
                    if (result.isSupported ? (Boolean) result.result : TextUtils.equals(filterItem.filterKey, "price")) {
                        // A price row with no picked options falls back to the typed range; if
                        // both bounds are empty, the row adds nothing.
                        if (filterItem.selectedOptions == null || filterItem.selectedOptions.isEmpty()) {
                            if (CommonUtils.isEmptyString(filterItem.maxPrice)) {
                                if (CommonUtils.isEmptyString(filterItem.minPrice)) {
                                    continue;
                                }
                            }
                            ConditionMap conditionMap = this.getFilterData();
                            String s = filterItem.minPrice;
                            String s2 = filterItem.maxPrice;
                            // stores the custom price range as a condition
                            if (!PatchProxy.proxy(new Object[]{s, s2}, conditionMap, ConditionMap.patchRedirect, false, 13881, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                if (CommonUtils.isEmptyString(s) && CommonUtils.isEmptyString(s2)) {
                                    conditionMap.removeCondition("price", null);
                                } else {
                                    // Example: minPrice 10 with an empty maxPrice gives
                                    // lowp=10&highp= under the key price.
                                    String priceRange = "lowp=" + s + "&highp=" + s2;
                                    conditionMap.addValue("price", null, priceRange);
                                }
                            }
                        } else {
                            // Each picked price option adds its name under the row's filterKey and
                            // subtitle.
                            for (final FilterOption filterOption : filterItem.selectedOptions.values()) {
                                this.getFilterData().addValue(filterItem.filterKey, filterItem.subtitle, filterOption.name);
                            }
                        }
                        continue;
                    }
                    // Other rows add one value per picked option, in pick order; rows with no
                    // picks are skipped.
                    if (filterItem.selectedOptions == null || filterItem.selectedOptions.isEmpty()) {
                        continue;
                    }
                    for (final FilterOption filterOption2 : filterItem.selectedOptions.values()) {
                        this.getFilterData().addValue(filterItem.filterKey, filterItem.subtitle, filterOption2.name);
                    }
                }
            }
        }
    }

    public final void clearFilters() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 13935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.getFilterData().clear();
        // Every row loses its picks; only rows whose type is exactly price also lose their typed
        // bounds.
        for (final FilterItem filterItem : this.items) {
            filterItem.selectedOptions.clear();
            if (!TextUtils.equals("price", filterItem.type)) {
                continue;
            }
            filterItem.maxPrice = "";
            filterItem.minPrice = "";
        }
        this.selectedPrice = "";
        this.selectedLocation = "";
        // keyword searches drop the category as well
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 13930, new Class[0], String.class);
        // When the search has a keyword, the category id is cleared too; otherwise it is kept.
        if (!CommonUtils.isEmptyString(result.isSupported ? (String) result.result : this.filterParams.getKeyword())) {
            this.setLocationId("");
        }
    }

    public final void resetFilters() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 13936, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same clearing as clearFilters, except that the category row keeps its pick, which is
        // copied back into the category id and sort type, and no keyword check is made.
        this.getFilterData().clear();
        for (final FilterItem filterItem : this.items) {
            if (filterItem.isCategory()) {
                if (filterItem.selectedOptions != null && filterItem.selectedOptions.size() == 1) {
                    final FilterOption filterOption = filterItem.selectedOptions.values().iterator().next();
                    this.setLocationId(filterOption.name);
                    this.setSortKey(filterOption.id);
                } else {
                    this.setLocationId("");
                    this.setSortKey("");
                }
            } else {
                filterItem.selectedOptions.clear();
                if (!TextUtils.equals("price", filterItem.type)) {
                    continue;
                }
                filterItem.maxPrice = "";
                filterItem.minPrice = "";
            }
        }
        this.selectedPrice = "";
        this.selectedLocation = "";
    }
}
