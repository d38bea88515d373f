/*
 * Presenter for the logistics screen. It holds the order id, the express info and package group
 * filled in by LogisticsInfoCallback, and the two views, and the callbacks read and write its
 * package-private fields directly. loadData fetches express info and lets the query view pick a
 * fragment, which showFragment attaches as view. loadExpressInfo then fetches the report; its
 * callback shows the report and calls loadRecommendations. That callback refreshes map mode,
 * selects the first package, shows the list and may fetch a random exclusive product.
 */
package com.dangdang.buy2.logistics;

import android.app.Activity;
import android.content.Context;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.logistics.model.DeliveryRoute;
import com.dangdang.buy2.logistics.model.DeliveryZone;
import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.NewGetOrderExpressInfo;
import com.dangdang.request.LogisticsReportRequest;
import com.dangdang.request.OrderExpressRequest;
import com.dangdang.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LogisticsPresenterImpl implements LogisticsContract.LogisticsPresenter {
    public static ChangeQuickRedirect changeRedirect;
    Context context;
    /**
     * Starts as an empty object, so getExpressInfo and the time checks have something to read
     * before the first response; replaced on success.
     */
    NewGetOrderExpressInfo expressInfo = new NewGetOrderExpressInfo();
    /**
     * Set as a side effect of findPackageInfo, so hasExpressMan reflects the last package matched.
     */
    private boolean hasExpressMan;
    String orderId;
    /**
     * Null until the express request succeeds; findPackageInfo returns null while it is unset.
     */
    DeliveryZone packageGroup;
    /**
     * Copied from the response's exclusive recommend switch; while false, refreshRecommendations
     * does nothing.
     */
    public boolean needsRecommend;
    LogisticsContract.LogisticsView view;
    LogisticsContract.LogisticsQueryView queryView;

    /**
     * Static helper called from RecommendListCallback. It passes true only when notice text exists
     * and the time saved for this order falls on a different day from the server time. For
     * example, a time saved yesterday with today's server time gives true, and a same-day saved
     * time gives false.
     */
    static void refreshMapMode(LogisticsPresenterImpl presenter) {
        if (!PatchProxy.proxy(new Object[0], presenter, changeRedirect, false, 17678, new Class[0], Void.TYPE).isSupported && presenter.view != null) {
            if (StringUtils.isEmpty(presenter.expressInfo.noticeText)) {
                presenter.view.showMapMode(false);
                return;
            }
            if (TimeUtils.isSameDay(DataHelper.getOrderExpressInfo(presenter.context, presenter.orderId), presenter.expressInfo.serverTime)) {
                presenter.view.showMapMode(false);
                return;
            }
            presenter.view.showMapMode(true);
        }
    }

    public LogisticsPresenterImpl(Context context, String orderId, LogisticsContract.LogisticsQueryView queryView) {
        this.context = context;
        this.orderId = orderId;
        this.queryView = queryView;
    }

    @Override
    public final void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17674, new Class[0], Void.TYPE).isSupported) {
            // Without an order id no request is sent, and the query view, if present, shows the
            // error state.
            if (StringUtils.isEmpty(this.orderId)) {
                if (hasQueryView()) {
                    this.queryView.showError();
                }
                return;
            }
            OrderExpressRequest request = new OrderExpressRequest(this.context, this.orderId);
            // Toasts are off; failures reach the user through the query view instead.
            request.setShowToast(false);
            // The callback keeps this request so it can read the parsed result when the response
            // arrives.
            request.asyncJsonRequest(new LogisticsInfoCallback(this, request));
        }
    }

    @Override
    public final NewGetOrderExpressInfo getExpressInfo() {
        return this.expressInfo;
    }

    public final DeliveryRoute findPackageInfo(String packageCode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{packageCode}, this, changeRedirect, false, 17675, new Class[]{String.class}, DeliveryRoute.class);
        if (proxyResult.isSupported) {
            return (DeliveryRoute) proxyResult.result;
        }
        // Routes are matched by name against packageCode, and the first match wins. The matching
        // index i is also used to read the order package at the same position, so routes and
        // orderPackages must share order and length.
        if (this.packageGroup != null && !StringUtils.isEmpty(packageCode) && !ListUtils.isEmpty(this.packageGroup.routes)) {
            for (int i = 0; i < this.packageGroup.routes.size(); i++) {
                DeliveryRoute route = this.packageGroup.routes.get(i);
                if (route != null && packageCode.equals(route.name)) {
                    this.hasExpressMan = !StringUtils.isEmpty(this.expressInfo.orderPackages.get(i).expressManName);
                    return route;
                }
            }
        }
        return null;
    }

    @Override
    public final void loadExpressInfo() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17676, new Class[0], Void.TYPE).isSupported) {
            LogisticsReportRequest request = new LogisticsReportRequest(this.context, this.orderId);
            request.setShowToast(false);
            request.asyncRequest(new ReportInfoCallback(this, request));
        }
    }

    @Override
    public final void loadRecommendations() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17677, new Class[0], Void.TYPE).isSupported) {
            SearchRecommendRequest request = new SearchRecommendRequest(this.context);
            request.setShowLoading(false);
            request.setShowToast(false);
            request.setSource("mb_transport_detail_reco");
            request.asyncJsonRequest(new RecommendListCallback(this, request));
        }
    }

    final boolean hasQueryView() {
        return this.queryView != null;
    }

    public final void refreshRecommendations() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17679, new Class[0], Void.TYPE).isSupported && this.needsRecommend) {
            // A request is sent when the stored time for this order is 0 or falls on a different
            // day from the server time; a nonzero same-day value skips it.
            long l = DataHelper.getExpressExclusiveRecommend(this.context, this.orderId);
            if (l == 0 || !TimeUtils.isSameDay(l, this.expressInfo.serverTime)) {
                SearchRecommendRequest request = new SearchRecommendRequest(this.context);
                request.setShowLoading(false);
                request.setShowToast(false);
                request.setSource("mb_transport_detail_reco");
                // Unlike loadRecommendations, the result goes to RandomRecommendCallback, which
                // shows a single item as the exclusive product; the source string is the same.
                request.asyncJsonRequest(new RandomRecommendCallback(this, request));
            }
        }
    }

    @Override
    public final void attachView(LogisticsContract.LogisticsView view) {
        this.view = view;
    }

    @Override
    public final void selectPackage(String packageCode) {
        // Only a view that also implements PackageListener receives the selection, and it receives
        // null when no route matches.
        if (!PatchProxy.proxy(new Object[]{packageCode}, this, changeRedirect, false, 17680, new Class[]{String.class}, Void.TYPE).isSupported && (this.view instanceof LogisticsContract.PackageListener)) {
            ((LogisticsContract.PackageListener) this.view).onPackageSelected(findPackageInfo(packageCode));
        }
    }

    @Override
    public final boolean hasExpressMan() {
        return this.hasExpressMan;
    }

    @Override
    public final void saveServerTime() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17681, new Class[0], Void.TYPE).isSupported) {
            // Stores this order's server time, which refreshMapMode later compares against.
            DataHelper.saveOrderExpressInfo(this.context, this.orderId, this.expressInfo.serverTime);
        }
    }

    public final void setPageType(String type) {
        // Only a query view that is a NormalActivity gets the page type, e.g. "type=new" when the
        // map fragment is chosen.
        if (!PatchProxy.proxy(new Object[]{type}, this, changeRedirect, false, 17682, new Class[]{String.class}, Void.TYPE).isSupported && (this.queryView instanceof NormalActivity)) {
            ((NormalActivity) this.queryView).setCurrentId(type);
        }
    }

    @Override
    public final void finishView() {
        // Finishes only a query view that is an Activity not already finishing, so finish is not
        // called twice.
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17683, new Class[0], Void.TYPE).isSupported && (this.queryView instanceof Activity) && !((Activity) this.queryView).isFinishing()) {
            ((Activity) this.queryView).finish();
        }
    }
}
