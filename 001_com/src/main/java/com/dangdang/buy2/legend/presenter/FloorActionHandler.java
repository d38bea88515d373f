/*
 * Turns a floor action, identified by the type code in a LegendParams, into a URL route, a loading
 * indicator, a category dialog, a search page or a filter change on the list owned by a
 * LegendPresenter. bindHelper first checks that the presenter, its header state and the hosting
 * activity are usable, then drops a click that lands within 500 ms of the last accepted one, then
 * switches on the type. Both methods first offer the call to PatchProxy and return early when
 * patchRedirect handles it.
 */
package com.dangdang.buy2.legend.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.dangdang.buy2.legend.category.model.CategoryItem;
import com.dangdang.buy2.legend.category.util.LegendCategoryLauncher;
import com.dangdang.buy2.legend.contract.EventReporter;
import com.dangdang.buy2.legend.contract.FilterListener;
import com.dangdang.buy2.legend.contract.LoadingCallback;
import com.dangdang.buy2.legend.data.RecommendWordModel;
import com.dangdang.buy2.legend.filter2.FilterType;
import com.dangdang.buy2.legend.filter2.LegendState;
import com.dangdang.buy2.legend.filter2.SearchParams;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.buy2.legend.helper.SearchHistoryStore;
import com.dangdang.buy2.legend.main.LegendProductListActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FloorActionHandler implements FilterListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Presenter that supplies header state, services, tracking and data loading; the constructor
     * requires its context to be a LegendProductListActivity, otherwise the cast throws
     * ClassCastException.
     */
    private LegendPresenter host;
    /**
     * Time in ms of the last accepted click; it starts at 0, so the first click is accepted.
     */
    private long lastClickTime;
    private LegendProductListActivity activity;

    public FloorActionHandler(LegendPresenter legendPresenter) {
        this.host = legendPresenter;
        this.activity = (LegendProductListActivity) legendPresenter.getContext();
    }

    @Override
    public final void bindHelper(LegendParams legendParams) {
        if (PatchProxy.proxy(new Object[]{legendParams}, this, patchRedirect, false, 14172, new Class[]{LegendParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing presenter, header or activity, or a finishing activity, makes the whole call a
        // no-op, so nothing is launched from a closing screen.
        if (this.host != null && this.host.getHeader() != null && this.activity != null && !this.activity.isFinishing()) {
            // clicks repeated within 500 ms are ignored
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14173, new Class[0], Boolean.TYPE);
            boolean fastClick;
            if (result.isSupported) {
                fastClick = (Boolean) result.result;
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                // Example: last accepted click at 10000 ms and now 10300 ms gives abs 300, so the
                // click is dropped; at 10600 the gap is 600, so it is accepted and lastClickTime
                // becomes 10600. A gap of exactly 0 is not treated as fast, and abs measures a
                // backward clock jump by its size.
                long abs = Math.abs(currentTimeMillis - this.lastClickTime);
                if (0 < abs && abs < 500) {
                    fastClick = true;
                } else {
                    // Only accepted clicks move the timestamp, so a burst of taps is measured
                    // against the first accepted one, not the previous tap.
                    this.lastClickTime = currentTimeMillis;
                    fastClick = false;
                }
            }
            if (fastClick) {
                return;
            }
            switch (legendParams.getType()) {
                case 1:
                    // Type 1: the target comes from the KEY_URL param, with the action attached as
                    // track info and the source code as the request code.
                    UrlDispatcher.getInstance().route(this.activity, legendParams.getParam("KEY_URL")).setTrackInfo(legendParams.getAction()).setRequestCode(legendParams.getSourceCode()).open();
                    return;
                case 2:
                    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14176, new Class[0], Void.TYPE).isSupported) {
                        ((LoadingCallback) this.host.getService(LoadingCallback.class)).setLoading(true);
                    }
                    return;
                case 3:
                    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14177, new Class[0], Void.TYPE).isSupported) {
                        // Type 3: opens the category picker seeded from the header's current
                        // category data; the chosen item is passed to reportCategoryChange.
                        LegendCategoryLauncher.show(this.activity, SearchParams.from(this.host.getHeader().getCategoryData()), true,
                                categoryItem -> reportCategoryChange(categoryItem));
                    }
                    return;
                case 4:
                    // Type 4: records the tracking event, then opens the search entry page with
                    // the key passed in the bundle under strResult.
                    String searchKey = legendParams.getParam("KEY_SEARCH_KEY");
                    if (!PatchProxy.proxy(new Object[]{searchKey}, this, patchRedirect, false, 14175, new Class[]{String.class}, Void.TYPE).isSupported) {
                        this.host.trackEvent(4606);
                        Bundle bundle = new Bundle();
                        bundle.putString("strResult", searchKey);
                        UrlDispatcher.getInstance().route(this.host.getContext(), "index_search://").setBundle(bundle).open();
                    }
                    return;
                case 5:
                    // Type 5: the payload must be a RecommendWordModel.FilterItem, otherwise the
                    // cast throws ClassCastException.
                    RecommendWordModel.FilterItem filterItem = (RecommendWordModel.FilterItem) legendParams.getPayload();
                    if (!PatchProxy.proxy(new Object[]{filterItem}, this, patchRedirect, false, 14174, new Class[]{RecommendWordModel.FilterItem.class}, Void.TYPE).isSupported) {
                        LegendState header = this.host.getHeader();
                        // Track info records whether the current result list is empty: totalCount
                        // 0 yields isEmpty=1, any other count yields isEmpty=0.
                        String trackInfo = new StringBuilder("type=您是不是要找#").append(header.totalCount == 0 ? "isEmpty=1" : "isEmpty=0").toString();
                        // A non-keyword item becomes a filter: it is selected in the header, a
                        // FilterType carrying its name, groupId and itemId is added, and the list
                        // reloads in place.
                        if (!filterItem.type.equals("keyword")) {
                            this.host.trackEventWithExtra(6954, "recommandWord=" + filterItem.name);
                            header.selectFilter(filterItem.type, filterItem.groupId, filterItem.itemId);
                            FilterType filterType = new FilterType(filterItem.type);
                            filterType.displayName = filterItem.name;
                            filterType.description = filterItem.groupId;
                            filterType.iconUrl = filterItem.itemId;
                            header.addFilter(filterType);
                            // Reloading starts from the first page of the filtered results.
                            header.pageIndex = 1;
                            this.host.loadData();
                            return;
                        }
                        // A keyword item is saved to search history and then opens a new search by
                        // the first matching route of three below.
                        SearchHistoryStore.saveKeyword(this.host.getContext(), filterItem.name);
                        // When the last response changed the category, the search intent is built
                        // and started directly with the single-top flag instead of being opened
                        // through the dispatcher.
                        if (header.isCategoryChanged()) {
                            Intent intent = UrlDispatcher.getInstance().route(this.activity, "search://key=" + filterItem.name).setTrackInfo(trackInfo).buildIntent();
                            // Intent.FLAG_ACTIVITY_SINGLE_TOP
                            intent.setFlags(536870912);
                            this.host.getContext().startActivity(intent);
                            return;
                        }
                        // Otherwise a non-empty linkUrl takes precedence over a plain keyword
                        // search; both routes carry the same track info.
                        if (!CommonUtils.isEmptyString(filterItem.linkUrl)) {
                            UrlDispatcher.getInstance().route(this.activity, filterItem.linkUrl).setTrackInfo(trackInfo).open();
                            return;
                        }
                        UrlDispatcher.getInstance().route(this.activity, "search://key=" + filterItem.name).setTrackInfo(trackInfo).open();
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Sends the chosen category id, an empty second argument and the CATEGORY_DIALOG_CHANGE name
     * to the presenter's EventReporter service.
     */
    private void reportCategoryChange(CategoryItem categoryItem) {
        if (!PatchProxy.proxy(new Object[]{categoryItem}, this, patchRedirect, false, 14178, new Class[]{CategoryItem.class}, Void.TYPE).isSupported) {
            ((EventReporter) this.host.getService(EventReporter.class)).reportEvent(categoryItem.cid, "", "CATEGORY_DIALOG_CHANGE");
        }
    }
}
