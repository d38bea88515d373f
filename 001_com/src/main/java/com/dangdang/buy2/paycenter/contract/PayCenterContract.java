/*
 * Declares the cashier screen's presenter and view as a pair. PayCenterPresenter implements
 * Presenter and drives a View2: it loads the pay types, tracks the chosen index, starts payment
 * and runs an order countdown that the view draws.
 */
package com.dangdang.buy2.paycenter.contract;

import com.dangdang.buy2.paycenter.model.PayCenterUrl;
import com.dangdang.buy2.paycenter.model.PrePayResult;

import java.util.List;

public interface PayCenterContract {
    interface Presenter {
        void setPayParams(PayCenterUrl params);

        void submitPayInfo();

        /**
         * 付款方式
         */
        void selectPayMethod(int index);

        /**
         * In PayCenterPresenter this returns -1 until a method is chosen or preselected from the
         * loaded list.
         */
        int getSelectedIndex();

        void pay();

        void onBackPressed();

        /**
         * PayCenterPresenter drops its timer here, so a later start creates a new one.
         */
        void cancelCountDown();
    }

    interface View2 {
        /**
         * 显示弹层
         */
        void showDialog(int type, String message1, String message2);

        /**
         * 显示金额提示
         */
        void showTip(String amount);

        /**
         * 显示订单信息
         */
        void showOrderId(String orderInfo);

        /**
         * 显示付款方式
         */
        void showPayMethods(List<PrePayResult.PayTypeConfig> payTypes);

        /**
         * 请求付款方式Loading
         */
        void showLoadingState();

        /**
         * 显示选中支付
         */
        void showSelectedPayName(String payName);

        void showToast(String message);

        void setLoading(boolean flag);

        void closeView();

        /**
         * 设置倒计时状态
         */
        void setCountdownText(boolean flag, String countdown);
    }

}
