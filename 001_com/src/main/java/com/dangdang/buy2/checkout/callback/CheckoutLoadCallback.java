/*
 * Completes a checkout page load request. A valid response with data is stored on the presenter as
 * checkoutData, applied and shown, and the first successful load is logged once. A response
 * without data shows a popup error built from the result's popup or error code. An unreadable
 * response is logged, and it shows a generic error only when no earlier data exists. Every path
 * ends in onLoadFinished, so the presenter's load bookkeeping runs whatever the outcome.
 */
package com.dangdang.buy2.checkout.callback;

import com.dangdang.buy2.checkout.payment.CheckoutLoadResponse;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 结算页加载回调
 */
public final class CheckoutLoadCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentPresenter presenter;
    final CheckoutLoadResponse response;
    /**
     * Milliseconds at which this request was sent. The slow-load and failure logs use it, while
     * the first-load event measures from presenter.loadStartTime instead.
     */
    final long startTime;

    CheckoutLoadCallback(CheckoutFragmentPresenter checkoutFragmentPresenter, CheckoutLoadResponse checkoutLoadResponse, long j) {
        this.presenter = checkoutFragmentPresenter;
        this.response = checkoutLoadResponse;
        this.startTime = j;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10123, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkoutResponseNoNull()) {
            if (this.response.data != null) {
                if (this.presenter.needLoading) {
                    this.presenter.hideLoading();
                }
                // Elapsed time is measured from startTime. For example, a request sent at 10000
                // and answered at 13500 gives 3500, which is over the 3000 ms limit, so a timeout
                // error is logged; the data is still applied normally.
                long currentTimeMillis = System.currentTimeMillis() - this.startTime;
                if (currentTimeMillis > 3000) {
                    AppLogger.logError(this.presenter.context, "CheckoutLoadTimeOut", String.format("结算页加时长loadttime%s", String.valueOf(currentTimeMillis)));
                }
                this.presenter.checkoutData = this.response.data;
                this.presenter.applyCheckoutData(this.response.data);
                if (this.response.data.isCanGetFreeCoupon()) {
                    this.presenter.view.trackEvent(2200, 6403, "giveCouponABTest=" + this.presenter.getGiveCouponAbTest());
                }
                // showContent runs in both branches. refreshPage is added only when the page and
                // data flags are both already set.
                if (this.presenter.isPageReady && this.presenter.isDataReady) {
                    this.presenter.showContent();
                    this.presenter.refreshPage();
                } else {
                    this.presenter.showContent();
                }
                this.presenter.view.showResult(this.response.result);
                // firstLoad makes the success event fire once per presenter. It is cleared here,
                // and the failure paths below never clear it.
                if (this.presenter.firstLoad) {
                    AppLogger.logEvent(this.presenter.context, 2200, 6004, "", "", (int) (System.currentTimeMillis() - this.presenter.loadStartTime), "type=加载成功");
                    this.presenter.firstLoad = false;
                }
            } else {
                if (this.response.result != null) {
                    if (this.response.result.getPopup() != null) {
                        if (this.response.result.getPopup() == null) {
                            AppLogger.logWarning(this.presenter.context, "CheckoutLoadFailed", String.format("结算页加载失败errcode%s,errorMsg%s,loadttime%s", new Object[]{this.response.result.getErrorCode() + "", this.response.result.getErrorMsg(), (System.currentTimeMillis() - this.startTime) + ""}));
                        }
                        this.presenter.view.showPopupError(this.response.result.getPopup().getContent(), this.response.result.getErrorCode());
                        AppLogger.logEvent(this.presenter.context, 2200, 6004, "", "", (int) (System.currentTimeMillis() - this.presenter.loadStartTime), "type=加载失败");
                    } else {
                        // Without a popup, an empty message is passed along with the result's
                        // error code, and the failure is logged both as an error and as an event.
                        this.presenter.view.showPopupError("", this.response.result.getErrorCode());
                        if (this.response.result.getPopup() == null) {
                            AppLogger.logError(this.presenter.context, "CheckoutLoadFailed", String.format("结算页加载失败errcode%s,errorMsg%s,loadttime%s", new Object[]{this.response.result.getErrorCode() + "", this.response.result.getErrorMsg(), (System.currentTimeMillis() - this.startTime) + ""}));
                            AppLogger.logEvent(this.presenter.context, 2200, 6004, "", "", (int) (System.currentTimeMillis() - this.presenter.loadStartTime), "type=加载失败");
                        }
                    }
                } else {
                    // With no result object at all, the error code comes from the response itself,
                    // and the logged code and message are fixed placeholder texts.
                    this.presenter.view.showPopupError("", this.response.getErrorCode());
                    AppLogger.logError(this.presenter.context, "CheckoutLoadFailed", String.format("结算页加载失败errcode%s,errorMsg%s,loadttime%s", new Object[]{"未知", "失败", (System.currentTimeMillis() - this.startTime) + ""}));
                    AppLogger.logEvent(this.presenter.context, 2200, 6004, "", "", (int) (System.currentTimeMillis() - this.presenter.loadStartTime), "type=加载失败");
                }
                // Called for every reply that has no data, including the case where result is
                // null.
                this.presenter.view.showResult(this.response.result);
            }
        } else {
            AppLogger.logError(this.presenter.context, "CheckoutLoadFailed", String.format("结算页加载失败,response没有返回errcode%s,errorMsg%s,loadttime%s", new Object[]{"未知", "失败", (System.currentTimeMillis() - this.startTime) + ""}));
            if (this.presenter.checkoutData == null) {
                this.presenter.view.showPopupError("加载数据出错", -1);
            }
        }
        this.presenter.onLoadFinished();
    }
}
