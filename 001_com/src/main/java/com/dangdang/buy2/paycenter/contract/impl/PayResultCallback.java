package com.dangdang.buy2.paycenter.contract.impl;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dangdang.buy2.model.PayExtData;
import com.dangdang.buy2.paycenter.event.PayCenterManager;
import com.dangdang.buy2.paycenter.event.PayResult;
import com.dangdang.buy2.paycenter.model2.PayRequestData;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class PayResultCallback implements ResultCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PayCenterPresenter presenter;
    final PayRequestData orderRequest;


    PayResultCallback(PayCenterPresenter presenter, PayRequestData payData) {
        this.presenter = presenter;
        orderRequest = payData;
    }

    @Override
    public final void callback(@Nullable Object t, int resultCode) {
        PayResult result = (PayResult) t;
        if (PatchProxy.proxy(new Object[]{result, resultCode}, this, changeQuickRedirect, false, 17290, new Class[]{PayResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (resultCode == 103) {
            // An earlier stored result supplies the page data, but only when its code is 100, 101
            // or 102; other codes open no page.
            if (presenter.payResult != null) {
                if (result != null && result.getData() instanceof String) {
                    if (presenter.view != null) {
                        presenter.view.showToast((String) result.getData());
                    }
                }
                if (presenter.payResult.getCode() == 101 || presenter.payResult.getCode() == 100 || presenter.payResult.getCode() == 102) {
                    PayExtData data = (PayExtData) presenter.payResult.getData();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PAY_RESULT_DATA_KEY", data);
                    UrlDispatcher.getInstance().route(presenter.context, "newddpayresult://").setBundle(bundle).start();
                }
            } else {
                // Without a stored result, the page data is rebuilt from the request that was
                // sent.
                if (result != null && result.getData() instanceof String) {
                    if (presenter.view != null) {
                        presenter.view.showToast((String) result.getData());
                    }
                }
                PayExtData data = new PayExtData();
                String orderInfo = "";
                // For example, order ids A and B give "A,B". The comma is added only once
                // orderInfo is non-empty, so an empty first id leaves out its separator.
                for (int i = 0; i < orderRequest.getOrderDetail().size(); i++) {
                    if (!StringUtils.isNullOrEmpty(orderInfo)) {
                        orderInfo += ",";
                    }
                    orderInfo += orderRequest.getOrderDetail().get(i).getOrderId();
                }
                data.setOrderInfo(orderInfo);
                // The redirect URL holds the channel code set in pay, so it serves as the order
                // type here.
                data.setOrderType(orderRequest.getRedirectUrl());
                Bundle bundle = new Bundle();
                bundle.putSerializable("PAY_RESULT_DATA_KEY", data);
                UrlDispatcher.getInstance().route(presenter.context, "newddpayresult://").setBundle(bundle).start();
            }
            presenter.view.closeView();
            return;
        }
        // Codes other than 103 replace the stored result, so a later 103 sees the latest one.
        presenter.payResult = result;

        if (resultCode == -3) {
            presenter.view.showToast("");
            PayCenterManager.getInstance().cancelPay();
        }
        if (resultCode == 200) {
            PayCenterManager.getInstance().cancelPay();
            // Indexes payData with the current selection, which pay has already checked against
            // the list size.
            DebugLog.logEventDetailed(presenter.context, 2270, 7456, "", "", 0, "payname=" + presenter.payData.getPayTypeConfigs().get(presenter.getSelectedIndex()).getPayName());
            presenter.view.closeView();
        }
    }
}
