/*
 * Handles the response of the main checkout load. With a main model, it clears the first-load
 * flag, reports slow loads, stores and applies the model, and refreshes the list. It may then
 * submit a pending order, shows the base model and closes out an auto refresh. Without one, it
 * shows a tip carrying the best error code available and logs the failure. With no usable response
 * it shows a fixed tip only if nothing was loaded before. Loading is turned off last whenever a
 * view exists.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.request.CheckoutMainLoader;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：结算页加载
 */
public final class CheckoutLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutPresenter presenter;
    final CheckoutMainLoader loader;
    /**
     * Wall-clock milliseconds taken when the request started, used to measure load time.
     */
    final long startTime;

    CheckoutLoadCallback(CheckoutPresenter presenter, CheckoutMainLoader loader, long startTime) {
        this.presenter = presenter;
        this.loader = loader;
        this.startTime = startTime;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8680, new Class[0], void.class).isSupported) {
            return;
        }

        if (loader.checkoutResponseNoNull()) {
            if (null != loader.mainModel) {
                // A load that returns a main model clears firstLoad; failed loads leave it set
                // here.
                if (presenter.firstLoad) {
                    CheckoutPresenter.clearFirstLoad(presenter);
                }

                // Loads over 3000 ms are reported as errors, e.g. a start at 1000 and a finish at
                // 4500 gives 3500 and a report.
                long loadTime = System.currentTimeMillis() - startTime;
                if(loadTime > 3000){
                    DebugLog.reportError(presenter.context, "CheckoutLoadTimeOut", String.format("结算页加时长loadttime%s", String.valueOf(loadTime)));
                }
                // Storing lastModel means a later response with no usable body keeps the current
                // page instead of showing the error tip (see the check near the end).
                presenter.lastModel = loader.mainModel;
                CheckoutPresenter.applyMainModel(presenter, loader.mainModel);
                if(loader.mainModel.isCanGetFreeCoupon()) {
                    presenter.view.trackEvent(2200, 6403, "giveCouponABTest=" + presenter.getCouponAbTest());
                }
                // With payPending set, the order is submitted again only when paymentChecked is
                // also set; every branch refreshes the list first.
                if (presenter.payPending) {
                    if (presenter.paymentChecked) {
                        presenter.view.refreshListView();
                        presenter.submitOrder();
                    } else {
                        presenter.view.refreshListView();
                    }
                } else {
                    presenter.view.refreshListView();
                }
                presenter.view.showModel(loader.baseModel);
                // An automatic refresh logs its duration from lastLoadTime once, then clears
                // autoRefresh so the next load is not counted as one.
                if (presenter.autoRefresh) {
                    DebugLog.logEventDetailed(presenter.context, 2200, 6004, "", "", (int) (System.currentTimeMillis() - presenter.lastLoadTime), "type=加载成功");
                    presenter.autoRefresh = false;
                }
            } else {
                // No main model: a server popup supplies the tip text, else an empty tip carries
                // the base model's error code, else the loader's own error code.
                if (null != loader.baseModel && null != loader.baseModel.getPopup()) {
                    if (null == loader.baseModel.getPopup()) {
                        DebugLog.reportWarning(presenter.context, "CheckoutLoadFailed", String.format("结算页加载失败errcode%s,errorMsg%s,loadttime%s", loader.baseModel.getErrorCode() + "", loader.baseModel.getErrorMsg(), System.currentTimeMillis() - startTime + ""));
                    }
                    presenter.view.showTipWithCode(loader.baseModel.getPopup().getContent(), loader.baseModel.getErrorCode());
                    DebugLog.logEventDetailed(presenter.context, 2200, 6004, "", "", (int) (System.currentTimeMillis() - presenter.lastLoadTime), "type=加载失败");
                } else if (loader.baseModel != null) {
                    presenter.view.showTipWithCode("", loader.baseModel.getErrorCode());
                    if (null == loader.baseModel.getPopup()) {
                        DebugLog.reportError(presenter.context, "CheckoutLoadFailed", String.format("结算页加载失败errcode%s,errorMsg%s,loadttime%s", loader.baseModel.getErrorCode() + "", loader.baseModel.getErrorMsg(), System.currentTimeMillis() - startTime + ""));
                        DebugLog.logEventDetailed(presenter.context, 2200, 6004, "", "", (int) (System.currentTimeMillis() - presenter.lastLoadTime), "type=加载失败");
                    }
                } else {
                    presenter.view.showTipWithCode("", loader.getErrorCode());
                    DebugLog.reportError(presenter.context, "CheckoutLoadFailed", String.format("结算页加载失败errcode%s,errorMsg%s,loadttime%s", "未知", "失败", System.currentTimeMillis() - startTime + ""));
                    DebugLog.logEventDetailed(presenter.context, 2200, 6004, "", "", (int) (System.currentTimeMillis() - presenter.lastLoadTime), "type=加载失败");
                }
                // The base model is handed to the view in each failure branch too.
                presenter.view.showModel(loader.baseModel);
            }
        } else {
            // No usable response: the failure is reported. The tip with code -1 appears only if no
            // model was ever loaded, so an existing page stays as it is.
            DebugLog.reportError(presenter.context, "CheckoutLoadFailed", String.format("结算页加载失败,response没有返回errcode%s,errorMsg%s,loadttime%s", "未知", "失败", System.currentTimeMillis() - startTime + ""));
            if (presenter.lastModel == null) {
                presenter.view.showTipWithCode("加载数据出错", -1);
            }
        }

        // Reached on every unpatched path, turning the loading indicator off once the response is
        // handled.
        if (presenter.view != null) {
            presenter.view.setLoading(false);
        }
    }
}
