/*
 * Drives search result loading for a product list. refreshList builds a SearchResultRequest from
 * the host's filters and data source, and SearchResultCallback applies the response to the shared
 * LegendDataSource, the host's adapter and its filter view. When a search reports zero results, or
 * the response flags too few, the callback starts a RecommendGoodsRequest; its LessResultCallback
 * appends recommended goods and logs an event. Both callbacks hold the host and request weakly and
 * do nothing once either is gone or the host is finishing. bindItem sends a per-item request and
 * hands each successful response back to that item.
 */
package com.dangdang.buy2.legend.presenter;

import com.dangdang.buy2.legend.bean.ApplySection;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legend.bean.LegendReLoadModel;
import com.dangdang.buy2.legend.contract.AdapterListView;
import com.dangdang.buy2.legend.contract.FilterView;
import com.dangdang.buy2.legend.contract.LegendItem;
import com.dangdang.buy2.legend.contract.LegendNavigationService;
import com.dangdang.buy2.legend.contract.ProductListView;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.buy2.legend.search.RecommendGoodsRequest;
import com.dangdang.buy2.legend.search.SearchResultRequest;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public final class SearchPresenter implements ProductListView {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Host
     */
    protected LegendBehaviorHost host;

    /**
     * Constructor
     * @param behavior
     */
    public SearchPresenter(LegendBehaviorHost behavior) {
        // The host supplies the context, data source, components, item factory and footer item
        // that every step below reads.
        host = behavior;
    }

    /* (non-Javadoc)
     * @see com.dangdang.buy2.legend.contract.ProductListView#refreshList()
     */
    @Override
    public final void refreshList() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Loading is marked before the request is sent; the callback clears it only when it runs
        // with a live host and request.
        host.getDataSource().isLoading = true;
        SearchResultRequest requestNetState = new SearchResultRequest(host.getContext());
        requestNetState.setFilters(host.getFilters());
        // On the first page, cached items are shown at once and the request shows its own loading
        // indicator; later pages load silently below the existing rows.
        if (host.getDataSource().isFirstPage()) {
            host.getComponent(AdapterListView.class).getAdapter().setData(host.getDataSource().getCachedItems());
            host.getComponent(FilterView.class).setLoadingVisible(false);
            requestNetState.setShowLoading(true);
        } else {
            requestNetState.setShowLoading(false);
        }
        requestNetState.setShowToast(false);
        requestNetState.setItemFactory(host.getItemFactory());
        requestNetState.setSearchState(host.getDataSource());
        // The callback is given the request itself so that it can read results and trace data from
        // it when the response arrives.
        requestNetState.asyncJsonRequest(new SearchResultCallback(host, requestNetState));
    }


    /**
     * Callback from request
     *
     */
    public static final class SearchResultCallback implements ApiRequest2.RequestCallback {
        public static ChangeQuickRedirect changeRedirect;
        /**
         * Weak references let a finished screen or a dropped request be collected while the
         * network call is pending; a cleared reference makes callBack return without doing
         * anything.
         */
        private WeakReference<LegendBehaviorHost> presenterRef;
        private WeakReference<SearchResultRequest> loaderRef;

        /**
         * Constructor
         * @param behaviourHost
         * @param dataLoader
         */
        public SearchResultCallback(LegendBehaviorHost behaviourHost, SearchResultRequest dataLoader) {
            presenterRef = new WeakReference<LegendBehaviorHost>(behaviourHost);
            loaderRef = new WeakReference<SearchResultRequest>(dataLoader);
        }

        @Override
        public final void callBack() {
            if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17387, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            LegendBehaviorHost host = null;
            SearchResultRequest loader = null;
            if (presenterRef != null) {
                host = presenterRef.get();
            }
            if (loaderRef != null) {
                loader = loaderRef.get();
            }
            if (host == null || host.getDataSource() == null || host.getContext() == null || host.isFinishing() || loader == null) {
                return;
            }
            // The flag is cleared before reporting, so one pending report is sent once; its text
            // joins the prefix, keyword, page trace, error code and total count with '#'.
            if (host.getDataSource().isErrorReportEnabled() && host.getDataSource().hasPendingErrorReport()) {
                host.getDataSource().setPendingErrorReport(false);
                host.reportEvent(4311, host.getDataSource().reportPrefix + "#" + "keyword=" + host.getDataSource().getKeyword() + "#" + loader.getPageTrace() + "#" + "errorCode=" + loader.getErrorCode() + "#" + "totalCount=" + host.getDataSource().totalCount);
            }
            // The trace id and loading flag are updated before the response is checked, so a
            // failed request still ends the loading state.
            host.getDataSource().traceId = loader.getPageTrace();
            host.getDataSource().isLoading = false;
            AdapterListView view = host.getComponent(AdapterListView.class);
            LegendDataSource dataSource = host.getDataSource();
            // On a failed first page only the filter view is told to finish; on later pages the
            // last row is swapped for a reload row that the item factory builds from type "9" and
            // an empty JSON object, and the adapter is refreshed.
            if (!loader.checkResponseAndShowMsg()) {
                if (dataSource.isFirstPage()) {
                    host.getComponent(FilterView.class).onFinish();
                    return;
                }
                if (dataSource.items.size() > 0) {
                    dataSource.items.remove(dataSource.items.size() - 1);
                    LegendReLoadModel reloadItem = (LegendReLoadModel) host.getItemFactory().createModelFromJson("9", new JSONObject());
                    dataSource.items.add(reloadItem);
                    view.getAdapter().notifyDataSetChanged();
                }
                return;
            }
            TraceReporter.reportTrace(host.getContext(), dataSource.getPageId(), loader.getPageTrace());
            // Results go into the list unless the response carries an app URL that the dispatcher
            // can resolve; in that case the host navigates there and finishes.
            if (StringUtils.isEmpty(loader.getAppUrl()) || UrlDispatcher.getInstance().resolve(host.getContext(), loader.getAppUrl()) == null) {
                // A trailing row is appended to the results before they are stored: an end marker
                // of viewType -10000 when no more data is expected, otherwise the host's footer
                // when the total is non-zero and the response is not on the few-results path.
                if (dataSource.isNoMoreData()) {
                    List<BaseModel> models = loader.getResultItems();
                    BaseModel endItem = new BaseModel();
                    endItem.viewType = -10000;
                    models.add(endItem);
                } else if (dataSource.totalCount != 0 && !loader.isLoadLessMore()) {
                    loader.getResultItems().add(host.getFooterItem());
                }
                // The first page replaces the items, bottom items and head items outright and
                // re-enables the filter view; the status is reset and taken from the response only
                // when the data source asks for it.
                if (dataSource.isFirstPage()) {
                    dataSource.items = loader.getResultItems();
                    dataSource.bottomItems = loader.getBottomItems();
                    if (dataSource.needResetStatus()) {
                        dataSource.resetStatus();
                        dataSource.setListStatus(loader.listStatus);
                    }
                    dataSource.setHeadItems(loader.getHeadItems());
                    host.getComponent(FilterView.class).hideLoading();
                    host.getComponent(FilterView.class).resetState().setEnabled(true);
                } else {
                    // Later pages drop the adapter's last row, the slot that holds the trailing
                    // row from the previous load, then append the new results and take the
                    // adapter's data as the item list.
                    view.getAdapter().remove(view.getAdapter().getItemCount() - 1);
                    view.getAdapter().addAll(loader.getResultItems());
                    dataSource.items = view.getAdapter().getData();
                }
                // A coupon section from the response is kept on the data source, and the filter
                // view is switched to its empty display.
                if (loader.hasCouponItem()) {
                    dataSource.couponSection = (ApplySection) loader.getCouponItem();
                    host.getComponent(FilterView.class).showEmpty();
                }
                // Zero total results ask for recommendations by keyword, city and category; a
                // few-results response asks by keyword and recommendation page.
                if (dataSource.totalCount == 0) {
                    requestSearchPage(false);
                } else if (loader.isLoadLessMore()) {
                    requestSearchPage(true);
                }
                dataSource.setShareData(loader.getShareData());
            } else {
                host.getComponent(LegendNavigationService.class).navigate(LegendParams.forUrl(loader.getAppUrl()).setAction("floor=搜索直达"));
                host.finish();
            }
        }


        /**
         * Request search page
         * @param isLess
         */
        private void requestSearchPage(boolean isLess) {
            if (PatchProxy.proxy(new Object[]{isLess ? (byte) 1 : (byte) 0}, this, changeRedirect, false, 17388, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            LegendBehaviorHost host = null;
            if (presenterRef != null) {
                host = presenterRef.get();
            }
            // Repeats callBack's liveness checks, because the host may have gone away or begun
            // finishing in the meantime.
            if (host == null || host.getDataSource() == null || host.getContext() == null || host.isFinishing()) {
                return;
            }
            LegendDataSource dataSource = host.getDataSource();
            RecommendGoodsRequest loader = new RecommendGoodsRequest(host.getContext());
            loader.setLessResult(isLess);
            loader.setShowToast(false);
            loader.setSearchState(host.getDataSource());
            loader.setShowLoading(false);
            if (isLess) {
                loader.setKeywordAndPage(dataSource.getKeyword(), dataSource.recommendPage);
            } else {
                loader.setKeywordCityCategory(dataSource.getKeyword(), ProvinceStore.getCityFrom(host.getContext()), dataSource.getCategoryPath());
            }
            loader.asyncJsonRequest(new LessResultCallback(host, loader));
        }
    }

    /**
     * Callback from RecommendGoodsRequest
     *
     */
    public static final class LessResultCallback implements ApiRequest2.RequestCallback {
        public static ChangeQuickRedirect changeRedirect;
        private WeakReference<LegendBehaviorHost> presenterRef;
        private WeakReference<RecommendGoodsRequest> loaderRef;

        /**
         * Constructor
         * @param behaviorHost
         * @param requestNetState
         */
        public LessResultCallback(LegendBehaviorHost behaviorHost, RecommendGoodsRequest requestNetState) {
            presenterRef = new WeakReference<LegendBehaviorHost>(behaviorHost);
            loaderRef = new WeakReference<RecommendGoodsRequest>(requestNetState);
        }

        @Override
        public final void callBack() {
            if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17389, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            LegendBehaviorHost host = null;
            RecommendGoodsRequest loader = null;
            if (presenterRef != null) {
                host = presenterRef.get();
            }
            if (loaderRef != null) {
                loader = loaderRef.get();
            }
            // Also stops when the recommendation response is null, so no section is added and
            // nothing is logged.
            if (host == null || host.getDataSource() == null || host.getContext() == null || host.isFinishing() || loader == null || !loader.checkoutResponseNoNull()) {
                return;
            }
            List<BaseModel> models = new LinkedList<>();
            // A section row of viewType 10 heads the recommended goods, and both go into the
            // adapter together; with no recommendations the adapter is left unchanged.
            if (loader.getRecommendItems() != null && loader.getRecommendItems().size() > 0) {
                BaseModel newSection = new BaseModel();
                newSection.viewType = 10;
                models.add(newSection);
                models.addAll(loader.getRecommendItems());
                host.getComponent(AdapterListView.class).getAdapter().addAll(models);
            }
            models.add(host.getFooterItem());
            // The few-results path logs a fixed model name; otherwise the name is the data
            // source's model name followed by the search key.
            if (loader.isLessResult()) {
                AppLogger.logEvent(host.getContext(), host.getDataSource().getPageId(), 6403, "", host.getDataSource().getSearchKey(), 0, "model_name=mb_search_less_result");
                return;
            }
            String modelName = host.getDataSource().getModelName() + "#" + "search_key=" + host.getDataSource().getSearchKey();
            AppLogger.logEvent(host.getContext(), host.getDataSource().getPageId(), 6403, "", host.getDataSource().getSearchKey(), 0, modelName);
        }

    }

    /* (non-Javadoc)
     * @see com.dangdang.buy2.legend.contract.ProductListView#bindItem(com.dangdang.buy2.legend.contract.LegendItem)
     */
    @Override
    public final void bindItem(LegendItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 17385, new Class[]{LegendItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each item builds its own request, and an item that returns null has nothing to load.
        ApiRequest2 data = item.buildRequest(host.getContext());
        if (data == null) {
            return;
        }
        data.asyncJsonRequest(() -> {
            handleResponse(data, item);
        });
    }

    /**
     * Handle response
     * @param resData
     * @param item
     */
    private void handleResponse(ApiRequest2 resData, LegendItem item) {
        if (PatchProxy.proxy(new Object[]{resData, item}, this, changeRedirect, false, 17386, new Class[]{ApiRequest2.class, LegendItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The host is checked again when the response arrives, and the item receives only
        // responses that pass checkResponseAndShowMsg.
        if (host == null || host.getDataSource() == null || host.getContext() == null || host.isFinishing()) {
            return;
        }
        if (resData.checkResponseAndShowMsg()) {
            item.onRequestResult(resData);
        }
    }

}
