/*
 * Handles the PayTypeListRequest reply started by submitPayInfo. A failed check or missing
 * payTypeData only calls setLoading(true) on the view. Otherwise the data becomes
 * presenter.payData and the pay types and amount are shown. The first checked type is preselected,
 * an optional coupon tip is shown, and flagged orders start the countdown.
 */
package com.dangdang.buy2.paycenter.contract.impl;

import com.dangdang.buy2.paycenter.request.PayTypeListRequest;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class PayRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PayCenterPresenter presenter;
    final PayTypeListRequest request;

    PayRequestCallback(PayCenterPresenter presenter, PayTypeListRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17289, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse()) {
            if (request.payTypeData == null) {
                presenter.view.setLoading(true);
                return;
            }
            // Stored before the view check, so pay and onBackPressed see the data even without a
            // view.
            presenter.payData = request.payTypeData;
            if (presenter.view != null) {
                presenter.view.showPayMethods(presenter.payData.getPayTypeConfigs());
                // The loop stops at the first checked entry; if none is checked, selectedIndex
                // keeps its earlier value, which is -1 on the first load.
                for (int i = 0, size = presenter.payData.getPayTypeConfigs().size(); i < size; i++) {
                    if (presenter.payData.getPayTypeConfigs().get(i).isChecked()) {
                        presenter.setSelectedIndex(i);
                        break;
                    }
                }
                presenter.view.showTip(presenter.payData.getAmount());
                presenter.view.showLoadingState();
                presenter.view.setLoading(false);
                if (!StringUtils.isNullOrEmpty(presenter.payData.getReturnCouponTip())) {
                    presenter.view.showOrderId(presenter.payData.getReturnCouponTip());
                }
                if (presenter.payParams.flagged) {
                    presenter.startCountDown();
                } else {
                    // Unflagged orders hide the countdown text.
                    presenter.view.setCountdownText(false, null);
                }
            }
        } else {
            presenter.view.setLoading(true);
        }
    }
}
