/*
 * Runs the asynchronous network loads for the product list and applies their responses to the
 * shared CategoryState and to the views found through the presenter's findAction. start sends a
 * ProductListModel request. Its RefreshCallback does one of three things: it handles a failure,
 * dispatches a returned URL and closes the page, or installs or appends the items. It may then
 * chain a SearchRecommendModel request whose LoadMoreCallback appends recommendations. bindConfig
 * runs a separate request supplied by a ConfigProvider. The callbacks hold the presenter and the
 * request weakly and stop if either is gone or the activity is finishing.
 */
package com.dangdang.buy2.legendfunny.presenter;

import com.dangdang.buy2.legendfunny.contracts.AdapterView2;
import com.dangdang.buy2.legendfunny.contracts.ConfigProvider;
import com.dangdang.buy2.legendfunny.contracts.FilterView;
import com.dangdang.buy2.legendfunny.contracts.PopupCallback;
import com.dangdang.buy2.legendfunny.contracts.Presenter;
import com.dangdang.buy2.legendfunny.data.ApplyModel;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legendfunny.data.FilterModel;
import com.dangdang.buy2.legendfunny.helper.SearchParams;
import com.dangdang.buy2.legendfunny.model.ProductListModel;
import com.dangdang.buy2.legendfunny.model.SearchRecommendModel;
import com.dangdang.buy2.legendfunny.config.CategoryState;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class LegendDataLoader implements Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A strong reference, unlike the callbacks, which hold weak ones.
     */
    protected FunnyLegendPresenter presenter;

    public LegendDataLoader(FunnyLegendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14642, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Set before the request is sent. It is cleared only by RefreshCallback, and only when its
        // guards pass; otherwise it stays true.
        presenter.getModel().loading = true;
        final ProductListModel request = new ProductListModel(presenter.getContext());
        request.setExtraParams(presenter.getParams());
        // On the first page, the adapter entry at the start index is removed and the filter is
        // disabled while the loading indicator shows. Later pages load without an indicator.
        if (presenter.getModel().isFirstLoad()) {
            ((AdapterView2) presenter.findAction(AdapterView2.class)).getAdapter().remove(presenter.getModel().getStartIndex());
            ((FilterView) presenter.findAction(FilterView.class)).setFilterEnabled(false);
            request.setShowLoading(true);
        } else {
            request.setShowLoading(false);
        }
        request.setShowToast(false);
        request.setItemFactory(presenter.getPageController());
        request.setPageInfo(presenter.getModel());
        // The callback keeps only weak references to the presenter and this request.
        request.asyncJsonRequest(new RefreshCallback(presenter, request));
    }

    @Override
    public final void bindConfig(final ConfigProvider config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 14643, new Class[]{ConfigProvider.class}, Void.TYPE).isSupported) {
            return;
        }
        final ApiRequest request = config.createConfig(presenter.getContext());
        // A provider may return no request, in which case nothing is loaded.
        if (request == null) {
            return;
        }
        // dispatchResponse handles the response when it arrives.
        request.asyncJsonRequest(() -> dispatchResponse(request, config));
    }

    private void dispatchResponse(ApiRequest request, ConfigProvider config) {
        if (PatchProxy.proxy(new Object[]{request, config}, this, changeQuickRedirect, false, 14644, new Class[]{ApiRequest.class, ConfigProvider.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops the response once the page is gone. applyConfig runs only when
        // checkResponseAndShowMsg accepts the response.
        if (presenter == null || presenter.getModel() == null || presenter.getContext() == null || presenter.isActivityFinishing()) {
            return;
        }
        if (request.checkResponseAndShowMsg()) {
            config.applyConfig(request);
        }
    }

    /**
     * Handles the product-list response. Its weak references do not keep the activity or the
     * request alive, so a late response may find them collected.
     */
    public static final class RefreshCallback implements ApiRequest.RequestCallback2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<FunnyLegendPresenter> presenterRef;
        private WeakReference<ProductListModel> requestRef;

        public RefreshCallback(FunnyLegendPresenter presenter, ProductListModel request) {
            this.presenterRef = new WeakReference<>(presenter);
            this.requestRef = new WeakReference<>(request);
        }

        @Override
        public final void callBack() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14645, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            FunnyLegendPresenter presenter = this.presenterRef != null ? this.presenterRef.get() : null;
            ProductListModel request = this.requestRef != null ? this.requestRef.get() : null;

            // A missing reference or a finishing activity ends here without clearing the loading
            // flag.
            if (presenter == null || presenter.getModel() == null || presenter.getContext() == null || presenter.isActivityFinishing() || request == null) {
                return;
            }

            presenter.getModel().loading = false;
            AdapterView2 adapterView = (AdapterView2) presenter.findAction(AdapterView2.class);
            CategoryState state = presenter.getModel();
            // On failure, the first page hides the filter. On later pages with a non-empty list,
            // the last item is replaced by the model ModelFactory builds for key "9", and the
            // adapter is refreshed. Nothing below runs.
            if (!request.checkResponseAndShowMsg()) {
                if (state.isFirstLoad()) {
                    ((FilterView) presenter.findAction(FilterView.class)).hideFilter();
                } else {
                    if (state.items.size() > 0) {
                        state.items.remove(state.items.size() - 1);
                        FilterModel model = (FilterModel) presenter.getPageController().createModel("9", null);
                        state.items.add(model);
                        adapterView.getAdapter().notifyDataSetChanged();
                    }
                }
                return;
            }

            TraceReporter.reportTrace(presenter.getContext(), state.getPageId(), request.getPageTrace());

            // If the response carries an app URL that UrlDispatcher accepts (a non-null result),
            // the popup handler receives search params built from that URL and the page closes
            // instead of showing a list.
            if (!CommonUtils.isEmptyString(request.getAppUrl())
                    && (UrlDispatcher.getInstance().dispatch(presenter.getContext(), request.getAppUrl()) != null)) {
                ((PopupCallback) presenter.findAction(PopupCallback.class)).onHelperReady(SearchParams.withUrl(request.getAppUrl()).setSource("floor=搜索直达"));
                presenter.closePage();
                return;
            }

            // When a header is needed, a placeholder model with position -10000 is appended to the
            // returned secondary items.
            if (state.needsHeader()) {
                List<BaseModel> items = request.getSecondaryItems();
                BaseModel headPlace = new BaseModel();
                headPlace.position = -10000;
                items.add(headPlace);
            }

            if (state.isFirstLoad()) {
                // On the first page, the returned list replaces state.items. List status and head
                // items are copied only when hasCachedHeadItems is true. In both branches the
                // filter is applied and re-enabled, undoing the disable done in start.
                state.items = request.getSecondaryItems();

                if (state.hasCachedHeadItems()) {
                    state.setListStatus(request.listStatus);
                    state.setHeadItems(request.getHeadItems());
                    ((FilterView) presenter.findAction(FilterView.class)).showFilter();
                    ((FilterView) presenter.findAction(FilterView.class)).applyFilter().setFilterEnabled(true);
                } else {
                    ((FilterView) presenter.findAction(FilterView.class)).applyFilter().setFilterEnabled(true);
                }

            } else {
                // Later pages remove the entry at index state.items.size() - 1 (for example 20
                // when there are 21 items) and then append the new page.
                adapterView.getAdapter().remove(state.items.size() - 1);
                adapterView.getAdapter().addAll(request.getSecondaryItems());
            }

            // A coupon item is stored as the state's applyModel, and the filter is cleared.
            if (request.hasCouponItem()) {
                state.applyModel = (ApplyModel) request.getCouponItem();
                ((FilterView) presenter.findAction(FilterView.class)).clearFilter();
            }

            // A follow-up request is chained. When pageIndex is 0, the location-based
            // recommendation load runs. Otherwise it runs only if the response reports
            // isLoadLessMore, and then it uses the keyword-and-count variant.
            if (state.pageIndex == 0) {
                requestPage(false);
            } else if (request.isLoadLessMore()) {
                requestPage(true);
            }

            // Share data is stored last, after any chained request has been sent.
            state.setShareData(request.getShareData());
        }

        /**
         * lessResult chooses the query. True sends the keyword and totalCount; false sends the
         * keyword, the "city" param and the category ID.
         */
        private void requestPage(final boolean lessResult) {
            if (PatchProxy.proxy(new Object[]{lessResult ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14646, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                return;
            }

            FunnyLegendPresenter presenter = this.presenterRef != null ? this.presenterRef.get() : null;
            // Same guard as callBack: the request is skipped once the page is gone.
            if (presenter == null || presenter.getModel() == null || presenter.getContext() == null || presenter.isActivityFinishing()) {
                return;
            }

            CategoryState state = presenter.getModel();
            final SearchRecommendModel searchLoader = new SearchRecommendModel(presenter.getContext());
            searchLoader.setLessResult(lessResult);
            searchLoader.setShowToast(false);
            searchLoader.setPageInfo(presenter.getModel());
            searchLoader.setShowLoading(false);

            if (lessResult) {
                searchLoader.setKeyword(state.keyword, state.totalCount);
            } else {
                String city = state.getParam("city");
                searchLoader.setLocation(state.keyword, city, state.getCategoryId());
            }

            // The response goes to LoadMoreCallback, which also holds weak references.
            searchLoader.asyncJsonRequest(new LoadMoreCallback(presenter, searchLoader));
        }
    }

    /**
     * Appends recommendation results after the product list and logs event 6403, with a parameter
     * string that depends on hasLessResult.
     */
    public static final class LoadMoreCallback implements ApiRequest.RequestCallback2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<FunnyLegendPresenter> presenterRef;
        private WeakReference<SearchRecommendModel> listRef;

        public LoadMoreCallback(FunnyLegendPresenter presenter, SearchRecommendModel recommendModel) {
            this.presenterRef = new WeakReference<>(presenter);
            this.listRef = new WeakReference<>(recommendModel);
        }

        @Override
        public final void callBack() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14647, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            FunnyLegendPresenter presenter = this.presenterRef != null ? this.presenterRef.get() : null;
            SearchRecommendModel listRecommend = this.listRef != null ? this.listRef.get() : null;

            if (presenter == null || presenter.getModel() == null || presenter.getContext() == null || presenter.isActivityFinishing() || listRecommend == null) {
                return;
            }

            // Nothing is added or logged unless checkoutResponseNoNull succeeds.
            if (listRecommend.checkoutResponseNoNull()) {
                if (listRecommend.getItems() != null && listRecommend.getItems().size() > 0) {
                    List<BaseModel> items = new LinkedList<>();
                    // A BaseModel with position 10 goes ahead of the recommendations, and both
                    // reach the adapter in one addAll. A null or empty item list adds nothing, not
                    // even this model.
                    BaseModel step = new BaseModel();
                    step.position = 10;
                    items.add(step);
                    items.addAll(listRecommend.getItems());
                    ((AdapterView2) presenter.findAction(AdapterView2.class)).getAdapter().addAll(items);
                }
                // Without a less-result, the logged params are the track URL, then "#search_key=",
                // then the search key; for example "u" and "k" give "u#search_key=k". Otherwise a
                // fixed model_name value is logged.
                if (!listRecommend.hasLessResult()) {
                    String params = presenter.getModel().getTrackUrl() + "#search_key=" + presenter.getModel().getSearchKey();
                    DebugLog.logEventDetailed(presenter.getContext(), presenter.getModel().getPageId(), 6403, "", presenter.getModel().getSearchKey(), 0, params);
                } else {
                    DebugLog.logEventDetailed(presenter.getContext(), presenter.getModel().getPageId(), 6403, "", presenter.getModel().getSearchKey(), 0, "model_name=mb_search_less_result");
                }
            }
        }
    }
}
