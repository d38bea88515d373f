/*
 * Loads a list page's starting state from a launch Intent into the host's LegendDataSource, and
 * later applies the filter dialog's result to that same data source. parseIntent picks search or
 * category mode from the action extra and fills the keyword, category, sort and promotion fields.
 * It then rebuilds filter conditions, first from the FILTER extra and then from four filter
 * providers. applyFilterResult resets paging and updates the category and data source from the
 * dialog bundle. It then clears the filter view and refreshes the product list through host
 * modules.
 */
package com.dangdang.buy2.legend.helper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.legend.contract.FilterView;
import com.dangdang.buy2.legend.contract.LegendCategoryService;
import com.dangdang.buy2.legend.contract.ProductListView;
import com.dangdang.buy2.legend.creator.SearchFilters;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legend.filter.condition.Condition;
import com.dangdang.buy2.legend.filter.condition.ConditionMap;
import com.dangdang.buy2.legend.filter2.SearchParams;
import com.dangdang.buy2.legend.presenter.LegendBehaviorHost;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.SelectFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LegendIntentHelper {
    public static ChangeQuickRedirect redirectHolder;

    private LegendBehaviorHost host;

    public LegendIntentHelper(LegendBehaviorHost legendBehaviorHost) {
        this.host = legendBehaviorHost;
    }

    public final void parseIntent(Intent intent) {
        // A patch result or a null intent ends the call with no change.
        if (PatchProxy.proxy(new Object[]{intent}, this, redirectHolder, false, 17178, new Class[]{Intent.class}, Void.TYPE).isSupported || intent == null) {
            return;
        }
        LegendDataSource dataSource = this.host.getDataSource();
        Bundle extras = intent.getExtras();
        // Without extras nothing is parsed, so the data source keeps its previous values.
        if (extras != null) {
            try {
                dataSource.searchId = extras.getString("search_id");
                dataSource.point = extras.getString("point");
                dataSource.productAuthorMore = extras.getBoolean("is_prouduct_author_more", false);
                dataSource.action = extras.getString("action");
                dataSource.referPage = extras.getString("refer_page");
                dataSource.searchType = extras.getString("searchType");
                // Only the exact action "all_search" selects search mode; a missing or different
                // action selects category mode, and calling equals on the literal keeps a null
                // action from failing.
                if ("all_search".equals(dataSource.action)) {
                    String string = extras.getString("query");
                    // Keyword sources are tried in the order query, keyword, key, publisher; each
                    // later one is read only while the keyword is still empty.
                    if (StringUtils.isEmpty(string)) {
                        dataSource.setKeyword(extras.getString("keyword"));
                        if (StringUtils.isEmpty(dataSource.getKeyword())) {
                            dataSource.setKeyword(extras.getString("key"));
                        }
                        if (StringUtils.isEmpty(dataSource.getKeyword())) {
                            dataSource.setKeyword(extras.getString("publisher"));
                        }
                    } else {
                        dataSource.setKeyword(string);
                    }
                    // Long keywords are cut to 150 characters after trimming: a 160-character
                    // keyword becomes its first 150 trimmed characters, while one of 150 or fewer
                    // keeps any surrounding spaces.
                    if (!StringUtils.isEmpty(dataSource.getKeyword()) && dataSource.getKeyword().trim().length() > 150) {
                        dataSource.setKeyword(dataSource.getKeyword().trim().substring(0, 150));
                    }
                    this.host.setPageId(1038);
                    dataSource.setCategoryId(extras.getString("cid"));
                    dataSource.setSearch(true);
                } else {
                    dataSource.setCategoryName(extras.getString("category_name"));
                    this.host.setPageId(1083);
                    dataSource.setCategoryId(extras.getString("cid"));
                    dataSource.setSearch(false);
                }
                dataSource.promotionId = extras.getString("promotion_id");
                dataSource.sortType = extras.getString("sort_type");
                // An absent or empty sort_type is not kept; resetSortType sets the value instead.
                if (TextUtils.isEmpty(dataSource.sortType)) {
                    dataSource.resetSortType();
                }
                // The FILTER extra sets the whole condition map: a SelectFilter is converted, a
                // ConditionMap is used as is, any other type leaves the filter state untouched,
                // and an absent extra clears all filters.
                if (extras.getSerializable("FILTER") != null) {
                    Serializable serializable = extras.getSerializable("FILTER");
                    if (serializable instanceof SelectFilter) {
                        ConditionMap legendServiceFilter = new ConditionMap();
                        SelectFilter selectFilter = (SelectFilter) serializable;
                        if (!(selectFilter.getFilter() == null || selectFilter.getFilter().isEmpty())) {
                            for (Map.Entry next : selectFilter.getFilter().entrySet()) {
                                // Only flags whose value is the string "1" become conditions, with
                                // the flag's key added as a value under "service".
                                if (TextUtils.equals((CharSequence) next.getValue(), "1")) {
                                    String str = (String) next.getKey();
                                    if (!PatchProxy.proxy(new Object[]{str}, legendServiceFilter, ConditionMap.patchRedirect, false, 16952, new Class[]{String.class}, Void.TYPE).isSupported) {
                                        legendServiceFilter.addValue("service", null, str);
                                    }
                                }
                            }
                        }
                        // The new map replaces the old one even when no flag qualified, which
                        // leaves no service conditions.
                        dataSource.filterState.setConditionMap(legendServiceFilter);
                    } else if (serializable instanceof ConditionMap) {
                        dataSource.filterState.setConditionMap((ConditionMap) extras.getSerializable("FILTER"));
                    }
                } else {
                    dataSource.clearFilters();
                }
                // Providers run in the order service, brand, price, attribute, each reading its
                // own extras, and their conditions are added after the FILTER map is in place.
                ArrayList arrayList = new ArrayList();
                arrayList.add(new SearchFilters.ServiceFilter());
                arrayList.add(new SearchFilters.BrandFilter());
                arrayList.add(new SearchFilters.PriceFilter());
                arrayList.add(new SearchFilters.AttributeFilter());
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    SearchFilters.SearchFilter legendFilterProvider = (SearchFilters.SearchFilter) it.next();
                    Condition filterItem = legendFilterProvider.toFilter(extras);
                    if (filterItem != null) {
                        dataSource.addFilterItem(filterItem);
                    } else {
                        // The list form is asked for only when toFilter returns null, so a
                        // provider adds either its one condition or its list.
                        List<Condition> filterItems = legendFilterProvider.toFilterList(extras);
                        if (filterItems != null && !filterItems.isEmpty()) {
                            for (Condition item : filterItems) {
                                dataSource.addFilterItem(item);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure midway is only logged; fields set before it stay, and the rest keep
                // their earlier values.
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog state is applied before the filter view is cleared and the list refreshed, so the
     * refresh runs after the data source holds the new state.
     */
    public final void applyFilterResult(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, redirectHolder, false, 17181, new Class[]{Bundle.class}, Void.TYPE).isSupported || bundle == null) {
            return;
        }
        LegendDataSource dataSource = this.host.getDataSource();
        // Filter changes restart paging at page 1.
        dataSource.page = 1;
        SearchParams dialogState = SearchParams.fromBundle(bundle);
        // Category listeners are told only when the bundle parses; applyFilterDialogState is still
        // called, with null, when it does not.
        if (dialogState != null) {
            this.host.getModule(LegendCategoryService.class).notifyCategory(dialogState.getCategoryId(), dialogState.getShopId(), "FILTER_DIALOG_CHANGE");
        }
        dataSource.applyFilterDialogState(dialogState);
        this.host.getModule(FilterView.class).clearSelection();
        this.host.getModule(ProductListView.class).refreshList();
    }
}
