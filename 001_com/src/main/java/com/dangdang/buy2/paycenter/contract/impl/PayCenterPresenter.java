/*
 * Drives the cashier screen, and setPayParams must come first. submitPayInfo turns the
 * PayCenterUrl into a PayResponse and posts it as JSON through PayTypeListRequest.
 * PayRequestCallback stores the reply in payData and, when a view is set, preselects the checked
 * type and starts the countdown for flagged orders. pay builds a PayRequestData from payData,
 * payParams and selectedIndex and hands it to PayCenterManager, and PayResultCallback keeps the
 * outcome in payResult. The callbacks and CountDownTask read and write these package-private
 * fields directly.
 */
package com.dangdang.buy2.paycenter.contract.impl;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dangdang.buy2.paycenter.contract.PayCenterContract;
import com.dangdang.buy2.paycenter.event.PayCenterManager;
import com.dangdang.buy2.paycenter.event.PayResult;
import com.dangdang.buy2.paycenter.model.PatchHolder;
import com.dangdang.buy2.paycenter.model.PayCenterUrl;
import com.dangdang.buy2.paycenter.model.PrePayResult;
import com.dangdang.buy2.paycenter.model2.PayRequestData;
import com.dangdang.buy2.paycenter.model2.PayResponse;
import com.dangdang.buy2.paycenter.request.PayTypeListRequest;
import com.dangdang.buy2.paycenter.ui.alert.PayCenterAlerts;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.TimerScheduler;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

/**
 * 收银台实现
 */
@NBSInstrumented
public final class PayCenterPresenter implements PayCenterContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    PayCenterContract.View2 view;
    /**
     * CountDownTask casts this to Activity to reach the UI thread, so it must be an Activity while
     * the countdown runs.
     */
    Context context;

    public PayCenterPresenter(@Nullable Context context,
                              @Nullable PayCenterContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Set by PayRequestCallback from the pay-type reply. It stays null until then, and
     * onBackPressed takes null to mean the screen can close at once.
     */
    public PrePayResult payData;
    PayCenterUrl payParams;
    /**
     * The last result with a code other than 103, stored by PayResultCallback; a later 103 result
     * reads its code and data.
     */
    PayResult payResult;
    /**
     * -1 means no pay type is chosen; any other value is an index into payData's pay type configs.
     */
    private int selectedIndex = -1;

    @Override
    public final void setPayParams(PayCenterUrl params) {
        payParams = params;
    }

    /**
     * Set in startCountDown and cleared in cancelCountDown; TimeoutRunnable also cancels it when
     * the time runs out.
     */
    TimerScheduler countDownTimer = null;

    /**
     * 开始支付倒计时
     */
    void startCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (payData != null) {
            // For example, 605 seconds gives minutes 605/60%60 = 10 and seconds 605%60 = 5, which
            // is padded to 05.
            String minStr = "" + payData.getOrderPayExpireTime() / 60 % 60;
            String secondsStr = "" + payData.getOrderPayExpireTime() % 60;
            minStr = minStr.length() < 2 ? "0" + minStr : minStr;
            secondsStr = secondsStr.length() < 2 ? "0" + secondsStr : secondsStr;
            String desc = "";
            view.setCountdownText(true, String.format(desc, minStr, secondsStr));

            // CountDownTask takes one second off payData on each run, so runs must come once per
            // second for the shown time to stay right.
            countDownTimer = new TimerScheduler(1000, 1000);
            countDownTimer.schedule(new CountDownTask(this));
            return;
        }
        // No pay data means no deadline, so the countdown text is hidden.
        view.setCountdownText(false, null);
    }

    @Override
    public final void submitPayInfo() {
        if (PatchProxy.proxy(new Object[]{null}, this, changeQuickRedirect, false, 17283, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> parameters = new HashMap<>();
        PayCenterUrl params = payParams;
        Context context = this.context;
        // A replacement registered through PatchHolder's redirect may supply the whole
        // PayResponse; otherwise one is built from payParams.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params, context}, null, PatchHolder.patchRedirect, true, 17326, new Class[]{PayCenterUrl.class, Context.class}, PayResponse.class);
        PayResponse response = null;
        if (proxyResult.isSupported) {
            response = (PayResponse) proxyResult.result;
        } else if (params != null) {
            response = new PayResponse();
            response.setUdid(CommonUtils.getDeviceToken(context));
            response.getOrderDetail().addAll(params.getEntries());
            response.setLinkUrl(params.payUrl);
        }
        // With neither payParams nor a supplied response there is nothing to send, so no request
        // goes out.
        if (response == null) {
            return;
        }
        // The whole PayResponse is sent as one JSON string under the data key.
        parameters.put("data", NBSGsonInstrumentation.toJson(new Gson(), response));
        PayTypeListRequest request = new PayTypeListRequest(this.context);
        request.setExtraParams(parameters);
        request.setShowToast(false);
        request.setShowLoading(true);
        request.asyncRequest(new PayRequestCallback(this, request));
    }

    @Override
    public final void selectPayMethod(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 17284, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only a change from an earlier choice is logged, with the old and the new pay name.
        if (selectedIndex != -1) {
            DebugLog.logEventDetailed(context, 2270, 7457, "", "", 0, "sourePay=" + payData.getPayTypeConfigs().get(selectedIndex).getPayName() + "#pay=" + payData.getPayTypeConfigs().get(index).getPayName());
        }
        selectedIndex = index;
        if (view != null) {
            view.showLoadingState();
        }
        // The label joins the pay name with payData's amount, so payData must be loaded before any
        // selection.
        view.showSelectedPayName(payData.getPayTypeConfigs().get(index).getPayName() + "" + payData.getAmount());
    }

    @Override
    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public final void pay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a missing choice is reported to the user; an empty list or an out-of-range index
        // returns quietly.
        if (selectedIndex == -1) {
            view.showToast("请选择支付方式");
            return;
        }
        if (ListUtils.isEmpty(payData.getPayTypeConfigs())) {
            return;
        }
        if (selectedIndex >= payData.getPayTypeConfigs().size()) {
            return;
        }
        PayRequestData payRequestData = new PayRequestData();
        payRequestData.setUdid(CommonUtils.getDeviceToken(context));
        payRequestData.setPrePayNo(payData.getPrePayNo());
        payRequestData.setPayType(payData.getPayTypeConfigs().get(selectedIndex).getPayType());
        // The channel code fills both the redirect URL and each order type, and nullToEmpty keeps
        // both non-null.
        payRequestData.setRedirectUrl(StringUtils.nullToEmpty(payParams.getChannelCode()));
        payRequestData.getExtendParam().setLinkUrl(payParams.payUrl);

        for (int i = 0, size = payParams.getEntries().size(); i < size; i++) {
            PayRequestData.PayOrderDetail data = new PayRequestData.PayOrderDetail();
            data.setOrderId(payParams.getEntries().get(i).getOrderId());
            data.setOrderType(StringUtils.nullToEmpty(payParams.getChannelCode()));
            payRequestData.getOrderDetail().add(data);
        }
        // PayResultCallback keeps payRequestData so that a 103 result can rebuild the order list
        // for the result page.
        PayCenterManager.getInstance().pay(context, payRequestData, new PayResultCallback(this, payRequestData));
    }

    @Override
    public final void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (payData == null) {
            view.closeView();
            return;
        }
        // Flagged orders get a two-button dialog, and CancelOrderCallback turns its answer into
        // cancelling the order.
        if (payParams.flagged) {
            PayCenterAlerts.showTwoButtonDialog(context, "", "", "", "", new CancelOrderCallback(this));
        } else {
            if (payData == null || !payData.isTimeOutPopWindow()) {
                view.showDialog(1, "", "");
                return;
            }
            // For example, 3725 seconds gives 01 hours, 02 minutes and 05 seconds; hours are not
            // wrapped.
            String hourStr = "" + payData.getOrderPayExpireTime() / 60 / 60;
            String minStr = "" + payData.getOrderPayExpireTime() / 60 % 60;
            String secondsStr = "" + payData.getOrderPayExpireTime() % 60;
            hourStr = hourStr.length() < 2 ? "0" + hourStr : hourStr;
            minStr = minStr.length() < 2 ? "0" + minStr : minStr;
            secondsStr = secondsStr.length() < 2 ? "0" + secondsStr : secondsStr;
            String countdown = String.format("订单在%s小时%s分钟%s秒内未支付将被取消，请尽快支付", hourStr, minStr, secondsStr);
            view.showDialog(1, "确认离开收银台？", countdown);
        }
    }


    @Override
    public final void cancelCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
