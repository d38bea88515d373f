package com.dangdang.buy2.activities;

import com.dangdang.buy2.redorder.fission.FreeOrderActivityRequest;
import com.dangdang.buy2.redorder.model.RedOrderData;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;

/**
 * The order detail's red-order answer: keeps it, shows the red-order entry with its icon, starts
 * its count-down and shows its layer (once a day) while the answer asks for it; no answer hides
 * the entry.
 */
final class RedOrderStatusCallback implements ApiRequest2.RequestCallback {
    final OrderDetailNewlyActivity activity;
    final FreeOrderActivityRequest request;

    RedOrderStatusCallback(OrderDetailNewlyActivity activity, FreeOrderActivityRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        RedOrderData data = request.data;
        if (!request.checkResponse() || activity.isFinishing() || data == null) {
            ViewUtils.hide(activity.redOrderLayout);
            return;
        }
        activity.redOrderModel = data;
        ViewUtils.show(activity.redOrderLayout);
        ImageLoader.getInstance().load(activity.mContext, data.orderDetailPropIcon, activity.redOrderIcon);
        OrderDetailNewlyActivity.startRedOrderCountDown(activity, data.countDownSecond);
        OrderDetailNewlyActivity.handleRedOrder(activity, data.elasticLayer ? 0 : 1, data.serverTime);
    }
}
