/*
 * Declares a second presenter/view pair for a pay-data screen keyed by an order number and an
 * OrderDetailHolder. The presenter submits the order, reports pay status and results, and opens
 * links. The view shows loading, pay items as PayCenterData2 and result dialogs.
 */
package com.dangdang.buy2.paycenter.contract;

import com.dangdang.buy2.model.PayExtData;
import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.paycenter.model2.OrderDetailHolder;
import com.dangdang.buy2.redorder.model.RedOrderData;

import java.util.List;
import java.util.Map;

public interface PayDataContract {
    interface Presenter {
        void setOrderNo(String orderNo);

        void setPayDetail(OrderDetailHolder orderDetailHolder);

        void submitOrder();

        String getOrderType();

        List<PayCenterData2> getPayMethods();

        void reportResult(String type, String udid);

        void cancelPay();

        void setPayExtData(PayExtData payExtData);

        void setPayStatus(String payStatus, String failReason);

        void setExtraParams(Map<String, String> params);

        void trackEvent(int eventId, String params);

        void openLink(String link);

        /**
         * Like openLink, but it also passes a floor value for tracking.
         */
        void openLinkWithTrack(String link, String floor);

        void showRedOrder(RedOrderData redOrder, boolean share);
    }

    interface View2 {
        /**
         * A refresh indicator, kept apart from the showLoading and dismissLoading pair.
         */
        void setRefreshing(boolean refreshing);

        void dismissLoading();

        void showLoading();

        void showDialog(String title, String message);

        void showPayItems(List<PayCenterData2> list);

        void onPaySuccess();

        /**
         * 显示结果弹层
         *
         * @param title   标题
         * @param message 内容
         */
        void showResultDialog(String title, String message);
    }
}
