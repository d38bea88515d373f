/*
 * Builds the request parameter map for a search or category product list from the host's data
 * source. Besides returning the map, build writes shared state. It sets the static
 * LegendSortLabels.sortLimit, updates the keyword-changed flag and lastKeyword, clears pageTrace
 * and passes the query state to the host, so each call has effects beyond its result.
 */
package com.dangdang.buy2.legend.helper;

import android.net.Uri;
import android.text.TextUtils;

import com.dangdang.buy2.legend.main.LegendSortLabels;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legend.presenter.LegendBehaviorHost;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.ProvinceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.HashMap;

public final class LegendQueryParamsBuilder {
    public static ChangeQuickRedirect redirectHolder;

    private LegendBehaviorHost host;

    public LegendQueryParamsBuilder(LegendBehaviorHost legendBehaviorHost) {
        this.host = legendBehaviorHost;
    }

    public final HashMap<String, String> build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectHolder, false, 17190, new Class[0], HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        LegendDataSource dataSource = this.host.getDataSource();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "all-search");
        hashMap.put("c", "search");
        hashMap.put("page_action", dataSource.isSearch() ? "search" : "category");
        if (!(dataSource.assistWord == null || StringUtils.isEmpty(dataSource.assistWord.displayName))) {
            // assist_word uses URLEncoder while keyword below uses Uri.encode, so a space becomes
            // "+" here and "%20" there.
            hashMap.put("assist_word", URLEncoder.encode(dataSource.assistWord.displayName));
        }
        // The shop sort sets the shared page size to 6 and any other sort sets it to 10; the same
        // value is sent as pageSize below.
        if (TextUtils.equals(dataSource.sortType, "shop")) {
            hashMap.put("show_shop", "1");
            LegendSortLabels.sortLimit = 6;
        } else {
            LegendSortLabels.sortLimit = 10;
        }
        hashMap.put("sort_type", dataSource.sortType);
        // putAll runs after sort_type and the fixed keys, so a condition with the same key
        // overwrites them.
        hashMap.putAll(dataSource.filterState.getConditionMap().toParamMap());
        if (dataSource.isSearch()) {
            // The flag is true only when the keyword differs from the one recorded by the previous
            // build, which is then updated; a second build with the same keyword reports false.
            if (!TextUtils.equals(dataSource.lastKeyword, dataSource.getKeyword())) {
                dataSource.setKeywordChanged(true);
            } else {
                dataSource.setKeywordChanged(false);
            }
            dataSource.lastKeyword = dataSource.getKeyword();
            if (!StringUtils.isEmpty(dataSource.getKeyword())) {
                hashMap.put("keyword", Uri.encode(dataSource.getKeyword()));
            }
        }
        if (!StringUtils.isEmpty(dataSource.getCategoryId())) {
            hashMap.put("cid", dataSource.getCategoryId());
        }
        hashMap.put("page_version", "new2");
        hashMap.put("page", String.valueOf(dataSource.page));
        hashMap.put("pageSize", String.valueOf(LegendSortLabels.sortLimit));
        if (!StringUtils.isEmpty(dataSource.promotionId)) {
            hashMap.put("promotion_id", dataSource.promotionId);
        }
        hashMap.put("img_size", "e");
        if (!StringUtils.isEmpty(dataSource.passBack)) {
            hashMap.put("passback", dataSource.passBack);
        }
        dataSource.pageTrace = "";
        this.host.applyQueryState(dataSource.getQueryState());
        // ProvinceStore adds location ids straight into this map.
        ProvinceStore.putLocationIds(this.host.getContext(), hashMap);
        // isKeepTrace is sent only in search mode, and only while no trace has been sent yet.
        if (!dataSource.isTraceSent() && dataSource.isSearch()) {
            hashMap.put("isKeepTrace", "1");
        }
        if (!StringUtils.isEmpty(dataSource.searchId)) {
            hashMap.put("search_id", dataSource.searchId);
        }
        return hashMap;
    }
}
