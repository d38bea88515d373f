/*
 * Runs the Alipay payV2 call on a background thread and posts its result map back to the channel's
 * handler. The channel's context must be an Activity because PayTask is built from it. The what
 * value 1000 is the one value the handler reacts to.
 */
package com.dangdang.buy2.paycenter.channel;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dangdang.model.PayCenterData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 实际执行支付宝支付的内容，结果通过handler发回AlipayPayChannel
 */
public final class AlipayPayTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final PayCenterData payCenterData;
    final AlipayPayChannel outer;//外部类
    final AlipayPayChannel.AlipayResultHandler resultHandler;

    AlipayPayTask(AlipayPayChannel alipayPayChannel, PayCenterData payCenterData, AlipayPayChannel.AlipayResultHandler resultHandler) {
        this.outer = alipayPayChannel;
        this.payCenterData = payCenterData;
        this.resultHandler = resultHandler;
    }

    @Override
    public final void run() {

        if(PatchProxy.proxy(new Object[0],this, patchRedirect, false, 17367, new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The cast fails unless start was given an Activity as its context.
        PayTask aliPay = new PayTask((Activity)outer.context);
        // payV2 blocks until the payment flow returns, which is why this runs on the background
        // executor. The map is passed on unchanged.
        Map<String, String> result = aliPay.payV2(payCenterData.aliMsg, true);
        Message msg = new Message();
        msg.what = 1000;
        msg.obj = result;
        resultHandler.sendMessage(msg);
    }

}
