package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.NewWarnGoodsView;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.NewOrderExpressRequest;

/**
 * The order's express answer for LogisticsQueryFragmentB: keeps the express info, its packages, the
 * exclusive-recommend switch and the order state, builds the warn-goods view, asks for the report,
 * and posts message 10 (success) or 101 (failure) to the fragment's handler. A reply that arrives
 * after the activity is gone is dropped.
 */
public final class ExpressInfoCallback implements ApiRequest.RequestCallback2 {
    final LogisticsQueryFragmentB fragment;
    final NewOrderExpressRequest request;

    ExpressInfoCallback(LogisticsQueryFragmentB owner, NewOrderExpressRequest request) {
        this.fragment = owner;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (this.fragment.isActivityFinishing()) {
            return;
        }
        if (!this.request.checkResponse()) {
            this.fragment.handler.sendEmptyMessage(101);
            return;
        }
        this.fragment.expressInfo = this.request.getOrderExpressInfo();
        this.fragment.packageList = this.fragment.expressInfo.orderPackages;
        this.fragment.recommendEnabled = this.request.exclusiveRecommendSwitch;
        this.fragment.orderState = "" + this.fragment.expressInfo.status;
        this.fragment.warnGoodsView = new NewWarnGoodsView(this.fragment.context, this.fragment.orderId, 1035);
        this.fragment.warnGoodsView.setPhone(this.fragment.expressInfo.receiverPhoneNum);
        this.fragment.loadExpressReport();
        this.fragment.handler.sendEmptyMessage(10);
    }
}
