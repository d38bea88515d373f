/*
 * Runs the search-result page's network flow for a LegendPresenter. bind() sends the product
 * request, and on the first page it first resets the adapter and disables the result view.
 * FloorResultCallback applies the response to the shared LegendState and the adapter. It may
 * instead hand off to an app URL and close the page, and on an empty or sparse result it chains a
 * SearchFallbackRequest whose SearchResultCallback appends products and logs an event.
 * setSettingStore separately fetches settings and saves them once a response passes its check.
 * Both callbacks hold the presenter and the request only weakly, and they drop the result when
 * either is gone or the page is finishing.
 */
package com.dangdang.buy2.legend.presenter;

import com.dangdang.buy2.legend.contract.AdapterHolder;
import com.dangdang.buy2.legend.contract.FilterListener;
import com.dangdang.buy2.legend.contract.LegendItemBinder;
import com.dangdang.buy2.legend.contract.ResultPageView;
import com.dangdang.buy2.legend.contract.SettingStore;
import com.dangdang.buy2.legend.data.ActionModule;
import com.dangdang.buy2.legend.data.BaseInfo;
import com.dangdang.buy2.legend.data.CouponItem;
import com.dangdang.buy2.legend.filter2.LegendState;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.buy2.legend.request.SearchFallbackRequest;
import com.dangdang.buy2.legend.request.SearchProductRequest;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 搜索请求实现 协调器
 *
 */
public final class LegendLoader implements LegendItemBinder {
    /**
     * Robust patch hook shared by every PatchProxy check in this class. When a patch is registered
     * for a method, its check reports isSupported and the method returns without running the body
     * that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 依赖中心 */
    protected LegendPresenter presenter;

    /**
     * The presenter is the single source of context, parameters, state and services for this
     * loader. It is not null-checked here, but handleResponse checks it.
     */
    public LegendLoader(LegendPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Starts loading one page. The state's loading flag is raised before the request is built and
     * is lowered only by FloorResultCallback after its guard passes. The request carries the
     * presenter's search parameters, the floor model factory and the current state, so the
     * response is parsed against the search as it stands now.
     */
    @Override
    public final void bind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        presenter.getHeader().loading = true;
        final SearchProductRequest request = new SearchProductRequest(presenter.getContext());
        request.setExtraParams(presenter.getParams());

        // On the first page the adapter is reset to the state's initial items, the result view is
        // disabled and a loading indicator is shown before the request goes out. Later pages keep
        // the existing list and show no indicator.
        if (presenter.getHeader().isFirstPage()) {
            ((AdapterHolder) presenter.getService(AdapterHolder.class)).getAdapter().setItems(presenter.getHeader().getInitialItems());
            ((ResultPageView) presenter.getService(ResultPageView.class)).setEnabled(false);
            request.setShowLoading(true);
        } else {
            //第二翻页开始不显示loading
            request.setShowLoading(false);
        }
        // Errors are not toasted. FloorResultCallback handles failure itself through
        // checkResponseAndShowMsg and its failure branches.
        request.setShowToast(false);
        request.setItemFactory(presenter.getFloorManager());
        request.setSearchState(presenter.getHeader());
        // The callback is given the request itself so it can read the parsed response. It keeps
        // both the request and the presenter only as weak references.
        request.asyncJsonRequest(new FloorResultCallback(presenter, request));
    }

    @Override
    public final void setSettingStore(final SettingStore settingStore) {
        if (PatchProxy.proxy(new Object[]{settingStore}, this, changeQuickRedirect, false, 14203, new Class[]{SettingStore.class}, Void.TYPE).isSupported) {
            return;
        }
        // The store builds the settings request for the presenter's context. A null request means
        // nothing is fetched and no callback is registered.
        final ApiRequest response = settingStore.createSettings(presenter.getContext());
        if (response == null) {
            return;
        }
        // The lambda captures the request and the store, so handleResponse runs with both once the
        // response arrives.
        response.asyncJsonRequest(() -> handleResponse(response, settingStore));
    }

    /**
     * 处理请求数据
     */
    private void handleResponse(ApiRequest apiRequest, SettingStore settingStore) {
        // The response is ignored if the presenter, its state or its context is gone, or if the
        // page is finishing. Otherwise the settings are saved only when checkResponseAndShowMsg
        // accepts the response.
        if (PatchProxy.proxy(new Object[]{apiRequest, settingStore}, this, changeQuickRedirect, false, 14204, new Class[]{ApiRequest.class, SettingStore.class}, Void.TYPE).isSupported || presenter == null
                || presenter.getHeader() == null
                || presenter.getContext() == null
                || presenter.isClosing()) {
            return;
        }
        if (apiRequest.checkResponseAndShowMsg()) {
            settingStore.saveSettings(apiRequest);
        }
    }

    /**
     * Applies the product search response. Because the presenter and the request are held weakly,
     * they can be collected while the call is pending, and callBack then does nothing.
     */
    public static final class FloorResultCallback implements ApiRequest.RequestCallback2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<LegendPresenter> presenterRef;
        private WeakReference<SearchProductRequest> viewRef;

        public FloorResultCallback(LegendPresenter presenter, SearchProductRequest searchProductRequest) {
            presenterRef = new WeakReference<>(presenter);
            viewRef = new WeakReference<>(searchProductRequest);
        }

        /**
         * 请求回调
         */
        @Override
        public final void callBack() {
            LegendPresenter presenter;
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14205, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (presenterRef != null) {
                presenter = presenterRef.get();
            } else {
                presenter = null;
            }
            SearchProductRequest request = null;
            if (viewRef != null) {
                request = viewRef.get();
            }
            // Either weak reference may have been cleared. A missing presenter, state, context or
            // request, or a finishing page, ends the callback with nothing changed.
            if (presenter == null || presenter.getHeader() == null
                    || presenter.getContext() == null
                    || presenter.isClosing() || request == null) {
                return;
            }
            // The flag is cleared only past the guard above, so a dropped response leaves loading
            // set.
            presenter.getHeader().loading = false;
            final AdapterHolder config = (AdapterHolder) presenter.getService(AdapterHolder.class);
            final LegendState header = presenter.getHeader();
            // Success path: the page trace is reported first, then the code either jumps to an app
            // URL or merges the returned items.
            if (request.checkResponseAndShowMsg()) {
                TraceReporter.reportTrace(presenter.getContext(), header.getPageId(), request.getPageTrace());
                // When the response has an app URL that UrlDispatcher can dispatch, the filter
                // listener is bound with params built from that URL and the page closes. The
                // result list is left untouched in that case.
                if (!CommonUtils.isEmptyString(request.getAppUrl())) {
                    if (UrlDispatcher.getInstance().dispatch(presenter.getContext(), request.getAppUrl()) != null) {
                        ((FilterListener) presenter.getService(FilterListener.class)).bindHelper(LegendParams.forUrl(request.getAppUrl()).setAction("floor=搜索直达"));
                        presenter.closePage();
                        return;
                    }
                }

                // When the state asks for an end item, a BaseInfo with a fixed marker count is
                // appended to the list returned by getProductItems, before either branch below
                // reads that list.
                if (header.needsEndItem()) {
                    List<BaseInfo> list = request.getProductItems();
                    BaseInfo baseInfo = new BaseInfo();
                    baseInfo.count = 0xffffd8f0;
                    list.add(baseInfo);
                }

                // First page: the state takes the new items, the list status (only when
                // needsListStatus is true) and the head items. The result view is then notified
                // and made visible.
                if (header.isFirstPage()) {
                    header.items = request.getProductItems();
                    if (header.needsListStatus()) {
                        header.setListStatus(request.listStatus);
                    }
                    header.setHeadItems(request.getHeadItems());
                    ((ResultPageView) presenter.getService(ResultPageView.class)).onPause3();
                    ((ResultPageView) presenter.getService(ResultPageView.class)).getView().setVisible(true);
                } else {
                    // Later pages: the adapter's last item is removed before the new products are
                    // appended, and the state then points at the adapter's whole list. For
                    // example, with 20 items shown and 10 returned, the adapter ends with 29.
                    config.getAdapter().removeItem(config.getAdapter().getItemCount() - 1);
                    config.getAdapter().addItems(request.getProductItems());
                    header.items = config.getAdapter().getItems();
                }
                // A coupon in the response is stored on the state and the result view is told.
                if (request.hasCouponItem()) {
                    header.coupon = (CouponItem) request.getCouponItem();
                    ((ResultPageView) presenter.getService(ResultPageView.class)).onStart2();
                }

                // A total count of 0 chains the no-result fallback. Otherwise a response flagged
                // isLoadLessMore chains the less-result fallback. Either one runs after the items
                // above have been applied.
                if (header.totalCount == 0) {
                    loadMore(false);
                } else if (request.isLoadLessMore()) {
                    loadMore(true);
                }
                header.setShareInfo(request.getShareInfo());
                return;
            }

            // A failed first page hands off to the result view's onDestroy2 and leaves the state's
            // items as they were.
            if (header.isFirstPage()) {
                ((ResultPageView) presenter.getService(ResultPageView.class)).onDestroy2();
                return;
            }

            // A failed later page replaces the last state item with a floor model created for type
            // "9" and refreshes the adapter. When there are no items, nothing changes.
            if (header.items.size() > 0) {
                header.items.remove(header.items.size() - 1);
                ActionModule model = (ActionModule) presenter.getFloorManager().createModel("9", null);
                header.items.add(model);
                config.getAdapter().notifyDataSetChanged();
            }
        }

        /**
         * 请求搜索无结果楼层 或 落版提示楼层
         *
         * @param lessResult 是否为结果过少模式
         */
        private void loadMore(final boolean lessResult) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(lessResult ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14206, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The presenter is read again from the weak reference. If it is gone or the page is
            // finishing, no fallback request is sent.
            LegendPresenter presenter = null;
            if (presenterRef != null) {
                presenter = presenterRef.get();
            }
            if (presenter == null ||
                    presenter.getHeader() == null
                    || presenter.getContext() == null
                    || presenter.isClosing()) {
                return;
            }
            final LegendState header = presenter.getHeader();
            // The fallback request shares the search state, shows neither loading nor a toast, and
            // remembers its mode so SearchResultCallback knows which extra to log.
            final SearchFallbackRequest fallbackRequest = new SearchFallbackRequest(presenter.getContext());
            fallbackRequest.setLessResultMode(lessResult);
            fallbackRequest.setShowToast(false);
            fallbackRequest.setSearchState(presenter.getHeader());
            fallbackRequest.setShowLoading(false);
            // Less-result mode queries with the keyword and the state's lessResultKey. No-result
            // mode queries with the keyword, the city from LocationPrefs and the category id.
            if (lessResult) {
                fallbackRequest.configureLessResult(header.getKeyword(), header.lessResultKey);
            } else {
                fallbackRequest.configureNoResult(header.getKeyword(), LocationPrefs.getCity(presenter.getContext()), header.getCategoryId());
            }
            fallbackRequest.asyncJsonRequest(new SearchResultCallback(presenter, fallbackRequest));
        }
    }

    /**
     * Applies the fallback response, using the same weak-reference guard as FloorResultCallback.
     */
    public static final class SearchResultCallback implements ApiRequest.RequestCallback2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<LegendPresenter> presenterRef;
        private WeakReference<SearchFallbackRequest> resultRef;

        public SearchResultCallback(LegendPresenter presenter, SearchFallbackRequest searchFallbackRequest) {
            presenterRef = new WeakReference<>(presenter);
            resultRef = new WeakReference<>(searchFallbackRequest);
        }

        @Override
        public final void callBack() {
            LegendPresenter presenter;
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14207, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (presenterRef != null) {
                presenter = presenterRef.get();
            } else {
                presenter = null;
            }
            SearchFallbackRequest fallbackRequest = null;
            if (resultRef != null) {
                fallbackRequest = resultRef.get();
            }
            if (presenter == null || presenter.getHeader() == null
                    || presenter.getContext() == null
                    || presenter.isClosing() || fallbackRequest == null) {
                return;
            }
            // Returned products are appended after one heading item whose count is set to 10. For
            // example, 3 products add 4 items to the adapter, and an empty product list adds
            // nothing.
            if (fallbackRequest.checkoutResponseNoNull()) {
                if (fallbackRequest.getProducts() != null && fallbackRequest.getProducts().size() > 0) {
                    //添加可喜欢商品的标题
                    List<BaseInfo> products = new LinkedList<>();
                    BaseInfo baseInfo = new BaseInfo();
                    baseInfo.count = 10;
                    products.add(baseInfo);
                    products.addAll(fallbackRequest.getProducts());
                    //加载数据
                    ((AdapterHolder) presenter.getService(AdapterHolder.class)).getAdapter().addItems(products);
                }
                // Both modes log event 6403 with the keyword whenever the response check passes,
                // even with no products. No-result mode adds the state's track params and the
                // search key as extra, and less-result mode adds a fixed model name.
                if (!fallbackRequest.isLessResultMode()) {
                    String extra = presenter.getHeader().getTrackParams() + "#search_key=" + presenter.getHeader().getKeyword();
                    DebugLog.logEventDetailed(presenter.getContext(), presenter.getHeader().getPageId(), 6403, "", presenter.getHeader().getKeyword(), 0, extra);
                    return;
                }
                DebugLog.logEventDetailed(presenter.getContext(), presenter.getHeader().getPageId(), 6403, "", presenter.getHeader().getKeyword(), 0, "model_name=mb_search_less_result");
            }
        }
    }


}
