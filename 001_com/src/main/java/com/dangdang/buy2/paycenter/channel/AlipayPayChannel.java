/*
 * Starts a payment through the Alipay SDK and turns its answer into a PayResult for the caller.
 * start stores the context and callback and hands the order string to an AlipayPayTask on the
 * background executor. It then reports status 3 at once. The task later posts a message with what
 * 1000 to AlipayResultHandler, which reads the result status and calls the same callback with 200
 * or -1. The handler reads the channel's payExtData and callback fields, so start has to run
 * before any result arrives. Each method first asks the patch proxy whether a patch replaces it
 * and returns early if so.
 */
package com.dangdang.buy2.paycenter.channel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dangdang.buy2.model.PayExtData;
import com.dangdang.buy2.paycenter.AlipayResult;
import com.dangdang.buy2.paycenter.event.PayResult;
import com.dangdang.buy2.paycenter.event.PaymentServices;
import com.dangdang.buy2.paycenter.model.PayRequest;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.model.PayCenterData;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/*
 * 支付宝支付渠道类
 */
public final class AlipayPayChannel implements PaymentServices.PaymentMethod {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    /**
     * Set in start and read later by the handler; every call through it in this class checks it
     * for null first.
     */
    private ResultCallback2<PayResult> callback;//结果返回
    /**
     * Filled by start and by the handler, then put into each PayResult, so every result from this
     * instance carries the same object.
     */
    private PayExtData payExtData = new PayExtData();//额外返回数据POJO，包含默认初始化
    /**
     * 开始支付
     * @param context
     * @param payRequest
     * @param callback
     */
    @Override
    public final void start(Context context, PayRequest payRequest, final ResultCallback2<PayResult> callback) {
        if (PatchProxy.proxy(new Object[]{context, payRequest, callback},this, patchRedirect, false, 17364, new Class[]{Context.class, PayRequest.class, ResultCallback2.class},Void.TYPE)
                .isSupported) {
            return;
        }
        this.context = context;
        this.callback = callback;
        PayCenterData payCenterData = payRequest.getPayCenterData();//PayCenterData中含有要请求支付服务器的其他值
        // A null PayCenterData, or a patch that claims this step, skips the launch; the order
        // fields at the end of start are still set.
        if (!PatchProxy.proxy(new Object[]{payCenterData}, this, patchRedirect, false, 17365,
                new Class[]{PayCenterData.class}, Void.TYPE).isSupported
                && payCenterData != null) {
            // Built here, on the thread that calls start, so the no-argument Handler binds to that
            // thread's Looper and results are delivered there; that thread must have a Looper.
            AlipayResultHandler mHandler = new AlipayResultHandler();//处理结果Handler
            if(!PatchProxy.proxy(new Object[]{payCenterData, mHandler}, this,
                    patchRedirect, false, 17366, new Class[]{PayCenterData.class, AlipayResultHandler.class}, Void.TYPE).isSupported){
                AlipayPayTask payRunnable = new AlipayPayTask(this, payCenterData, mHandler);
                BackgroundExecutor.getInstance().submit(payRunnable);//提交到线程池执行
                // Status 3 only means the task was submitted; the final 200 or -1 comes later from
                // the handler.
                if (this.callback != null) {
                    this.callback.callback(null, 3);
                }
            }
        }
        // A null payDesc is stored as an empty string.
        payExtData.setOrderInfo(payRequest.getPayChannelName());
        payExtData.setOrderType(StringUtils.nullToEmpty(payRequest.getPayDesc()));
    }

    @Override
    public final int getType() {
        // Type code this channel reports through PaymentMethod.getType.
        return 100;
    }

    /**
     * 处理支付结果的handler，邦定Looper
     */
    class AlipayResultHandler extends Handler {

        public static ChangeQuickRedirect patchRedirect;
        /**
         * 支付结果回调
         * @param msg
         */
        @Override
        public void handleMessage(Message msg) {
            if(PatchProxy.proxy(new Object[]{msg},this, patchRedirect, false, 17368, new Class[]{Message.class},Void.TYPE).isSupported){
                return;
            }
            // msg.obj is the map returned by payV2, cast without a check.
            AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
            switch (msg.what) {
                // Only what 1000, the value AlipayPayTask sets, is handled; other messages are
                // ignored.
                case 1000:
                    String code = payResult.getResultStatus();
                    payExtData.setAlipayCode(code);
                    // Success starts false and flips only for status "9000". For example, "6001"
                    // leaves it false and reports -1, while "9000" sets it true and reports 200.
                    payExtData.setSuccess(false);
                    try {
                        if (!TextUtils.isEmpty(code) && code.length() > 3
                                && code.equals("9000")) {
                            payExtData.setSuccess(true);
                            if (callback != null) {
                                callback.callback(new PayResult(101, payExtData), 200);
                            }
                        } else {
                            if (callback != null) {
                                callback.callback(new PayResult(101, payExtData), -1);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.callback(new PayResult(101, payExtData), -1);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public final void onUserInfoChanged(Object o) {
    }
    
}
