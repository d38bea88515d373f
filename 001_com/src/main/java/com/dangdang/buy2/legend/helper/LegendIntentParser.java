/*
 * Translates a launching Intent's extras into the LegendState held by the page host: it chooses
 * keyword or category mode and sets the page id, then loads the sort, promotion and filter
 * conditions. parseIntent writes straight into the object returned by the host's getHeader, so
 * that state must exist before it is called. handleFilterBundle later replaces the search
 * parameters from a filter bundle and reports the change. It then asks the host's LegendPresenter
 * to refresh and its LegendItemBinder to bind, in that order.
 */
package com.dangdang.buy2.legend.helper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.legend.contract.EventReporter;
import com.dangdang.buy2.legend.contract.LegendItemBinder;
import com.dangdang.buy2.legend.contract.LegendPresenter;
import com.dangdang.buy2.legend.creator.SearchFilters;
import com.dangdang.buy2.legend.filter.condition.Condition;
import com.dangdang.buy2.legend.filter.condition.ConditionMap;
import com.dangdang.buy2.legend.filter2.LegendState;
import com.dangdang.buy2.legend.filter2.SearchParams;
import com.dangdang.buy2.legend.presenter.LegendPageHost;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.SelectFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LegendIntentParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host that supplies the LegendState and the services looked up by class; every write in this
     * class goes through it.
     */
    private LegendPageHost presenter;

    public LegendIntentParser(LegendPageHost legendPresenter) {
        this.presenter = legendPresenter;
    }

    public final void parseIntent(Intent intent) {
        // Returns without touching any state when a redirect handles the call, when the intent is
        // null, or when it carries no extras.
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 14025, new Class[]{Intent.class}, Void.TYPE).isSupported || intent == null) {
            return;
        }
        // Every field set below is written to this object, so the host sees the changes without
        // any further call.
        LegendState header = this.presenter.getHeader();
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // Any exception from a malformed extra is printed and swallowed, and fields set before the
        // failure keep their new values.
        try {
            header.productAuthorMore = extras.getBoolean("is_prouduct_author_more", false);
            header.action = extras.getString("action");
            header.referPage = extras.getString("refer_page");
            // Only the exact action all_search selects keyword mode; any other or missing action
            // falls to category mode.
            if ("all_search".equals(header.action)) {
                String string = extras.getString("query");
                // A non-empty query wins outright; otherwise the keyword comes from keyword, then
                // key, then publisher, taking the first non-empty one. For example, with only
                // publisher present, the first two lookups give empty and publisher becomes the
                // keyword.
                if (CommonUtils.isEmptyString(string)) {
                    header.setKeyword(extras.getString("keyword"));
                    if (CommonUtils.isEmptyString(header.getKeyword())) {
                        header.setKeyword(extras.getString("key"));
                    }
                    if (CommonUtils.isEmptyString(header.getKeyword())) {
                        header.setKeyword(extras.getString("publisher"));
                    }
                } else {
                    header.setKeyword(string);
                }
                // Keywords longer than 150 characters after trimming are cut, so a 200-character
                // query keeps its first 150 characters. Shorter keywords are stored as given,
                // untrimmed.
                if (!CommonUtils.isEmptyString(header.getKeyword()) && header.getKeyword().trim().length() > 150) {
                    header.setKeyword(header.getKeyword().trim().substring(0, 150));
                }
                this.presenter.setPageId(1038);
                header.setCategoryId(extras.getString("cid"));
                header.setAllSearch(true);
            } else {
                // Category mode reads category_name, which keyword mode never reads; both modes
                // read cid.
                header.setCategoryName(extras.getString("category_name"));
                this.presenter.setPageId(1083);
                header.setCategoryId(extras.getString("cid"));
                header.setAllSearch(false);
            }
            // When sort_type is missing or empty, the state's default sort is used.
            header.promotionId = extras.getString("promotion_id");
            header.sortType = extras.getString("sort_type");
            if (TextUtils.isEmpty(header.sortType)) {
                header.setDefaultSort();
            }
            // FILTER may be a SelectFilter, whose entries with value "1" become service conditions
            // keyed by the entry key, or a ConditionMap that is used as given. Any other type
            // leaves the conditions as they were, and a missing FILTER clears all filters.
            if (extras.getSerializable("FILTER") != null) {
                Serializable serializable = extras.getSerializable("FILTER");
                if (serializable instanceof SelectFilter) {
                    ConditionMap conditionMap = new ConditionMap();
                    if (((SelectFilter) serializable).getFilter() != null && !((SelectFilter) serializable).getFilter().isEmpty()) {
                        for (Map.Entry<String, String> entry : ((SelectFilter) serializable).getFilter().entrySet()) {
                            if (TextUtils.equals(entry.getValue(), "1")) {
                                String key = entry.getKey();
                                // Runs ConditionMap's own redirect check for its service-add
                                // operation first; when a redirect handles it, the key is not
                                // added here.
                                if (!PatchProxy.proxy(new Object[]{key}, conditionMap, ConditionMap.changeQuickRedirect, false, 13880, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    conditionMap.addValue("service", null, key);
                                }
                            }
                        }
                    }
                    // A SelectFilter with a null or empty map still replaces the conditions, in
                    // that case with an empty map.
                    header.conditions.setConditionMap(conditionMap);
                } else if (serializable instanceof ConditionMap) {
                    header.conditions.setConditionMap((ConditionMap) extras.getSerializable("FILTER"));
                }
            } else {
                header.clearFilters();
            }
            // Each search filter reads its own extras. A single Condition is preferred, and the
            // list form is consulted only when toFilter returns null. Filters run in the order
            // service, brand, price, attribute, and their conditions are added on top of any set
            // from FILTER.
            ArrayList arrayList = new ArrayList();
            arrayList.add(new SearchFilters.ServiceFilter());
            arrayList.add(new SearchFilters.BrandFilter());
            arrayList.add(new SearchFilters.PriceFilter());
            arrayList.add(new SearchFilters.AttributeFilter());
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SearchFilters.SearchFilter searchFilter = (SearchFilters.SearchFilter) it.next();
                Condition filter = searchFilter.toFilter(extras);
                if (filter != null) {
                    header.addCondition(filter);
                } else {
                    List<Condition> filterList = searchFilter.toFilterList(extras);
                    if (filterList != null && !filterList.isEmpty()) {
                        for (Condition condition : filterList) {
                            header.addCondition(condition);
                        }
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public final void handleFilterBundle(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 14028, new Class[]{Bundle.class}, Void.TYPE).isSupported || bundle == null) {
            return;
        }
        LegendState header = this.presenter.getHeader();
        // pageIndex goes back to 1 before the refresh below is requested.
        header.pageIndex = 1;
        SearchParams fromBundle = SearchParams.fromBundle(bundle);
        // The event is reported only when the bundle parses, but setParams is still called when
        // fromBundle returns null.
        if (fromBundle != null) {
            ((EventReporter) this.presenter.getService(EventReporter.class)).reportEvent(fromBundle.getCategoryId(), fromBundle.getShopId(), "FILTER_DIALOG_CHANGE");
        }
        header.setParams(fromBundle);
        ((LegendPresenter) this.presenter.getService(LegendPresenter.class)).onRefresh();
        ((LegendItemBinder) this.presenter.getService(LegendItemBinder.class)).bind();
    }
}
