/*
 * Single entry point for starting payments. pay sends a SubmitOrderRequest answered by
 * PayCenterCallback, and payDirect sends a SubmitSettleRequest answered by AltPayCenterCallback.
 * Both callbacks return here through startPayMethod, which delegates to one lazily created
 * PaymentDispatcher. notifyPayEvent and cancelPay reach the same dispatcher, so the active payment
 * method is shared state. Events are therefore only delivered between a startPayMethod call and
 * the next cancelPay.
 */
package com.dangdang.buy2.paycenter.event;

import android.content.Context;

import com.dangdang.buy2.paycenter.model.PayRequest;
import com.dangdang.buy2.paycenter.model2.PayRequestData;
import com.dangdang.buy2.paycenter.request.SubmitOrderRequest;
import com.dangdang.buy2.paycenter.request.SubmitSettleRequest;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PayCenterManager {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created on the first getInstance call after a single null check; volatile makes the stored
     * reference visible to other threads.
     */
    private static volatile PayCenterManager instance;

    /**
     * The one PaymentDispatcher that serves both service interfaces and keeps the active payment
     * method between calls.
     */
    private PaymentDispatcher controller;

    public static PayCenterManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 17349, new Class[0], PayCenterManager.class);
        if (proxyResult.isSupported) {
            return (PayCenterManager) proxyResult.result;
        }
        if (instance == null) {
            instance = new PayCenterManager();
        }
        return instance;
    }

    /**
     * serviceClass is not consulted: the same PaymentDispatcher is always returned, cast to T.
     * Only the PaymentLauncher and PaymentStatusService interfaces it implements can be requested
     * without a ClassCastException where the result is used.
     */
    public final <T> T getService(Class<T> serviceClass) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{serviceClass}, this, quickRedirect, false, 17350, new Class[]{Class.class}, Object.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        if (controller == null) {
            controller = new PaymentDispatcher();
        }
        return (T) controller;
    }

    /**
     * 订单支付进入
     */
    public final void pay(Context context, PayRequestData payRequest, ResultCallback2<PayResult> callback) {
        if (PatchProxy.proxy(new Object[]{context, payRequest, callback}, this, quickRedirect, false, 17351, new Class[]{Context.class, PayRequestData.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        // The caller's callback, possibly null, is wrapped first. Every result then goes through
        // PayResultCallback, which also routes to the result page and calls cancelPay once a final
        // status arrives.
        callback = new PayResultCallback(this, callback, context);
        SubmitOrderRequest request;

        // A second redirect check, made with the wrapped callback; if it handles the call, no
        // request is sent.
        if (PatchProxy.proxy(new Object[]{context, payRequest, callback}, this, quickRedirect, false, 17352, new Class[]{Context.class, PayRequestData.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        // getExtendParam creates the extend params if they are absent, so this works on fresh
        // request data.
        payRequest.getExtendParam().setHasWeixin("1");
        request = new SubmitOrderRequest(context);
        request.setCartInfo(payRequest);
        request.setShowLoading(true);
        request.setShowToast(true);
        // The reply is handled by PayCenterCallback, which also needs payRequest to read its
        // redirect URL.
        request.asyncRequest(new PayCenterCallback(this, request, context, callback, payRequest));
    }

    public final void payDirect(Context context, PayRequestData payRequest, ResultCallback2<PayResult> callback) {
        if (PatchProxy.proxy(new Object[]{context, payRequest, callback}, this, quickRedirect, false, 17353, new Class[]{Context.class, PayRequestData.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any existing extend params are replaced by a new object, so hasweixin is the only field
        // set on the settle request.
        payRequest.setExtendParam(new PayRequestData.PayExtendParam());
        payRequest.getExtendParam().setHasWeixin("1");
        SubmitSettleRequest settleRequest = new SubmitSettleRequest(context);
        settleRequest.setCartInfo(payRequest);
        settleRequest.setShowLoading(true);
        settleRequest.setShowToast(true);
        // Unlike pay, the caller's callback is passed unwrapped, so this path neither opens the
        // result page nor calls cancelPay.
        settleRequest.asyncRequest(new AltPayCenterCallback(this, settleRequest, context, callback));
    }

    /**
     * start一种支付方式的支付过程
     */
    public final void startPayMethod(Context context, int payType, PayRequest order, ResultCallback2<PayResult> callback) {
        if (PatchProxy.proxy(new Object[]{context, payType, order, callback}, this, quickRedirect, false, 17354, new Class[]{Context.class, int.class, PayRequest.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        // payType here is the launcher type 100, 101 or 102 chosen by the request callbacks; any
        // other value makes the dispatcher report status -4.
        getService(PaymentServices.PaymentLauncher.class).start(context, payType, order, callback);
    }

    /**
     * 通知支付过程事件
     */
    public final void notifyPayEvent(int payType, Object extra) {
        if (PatchProxy.proxy(new Object[]{payType, extra}, this, quickRedirect, false, 17355, new Class[]{int.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only reaches the active method, and only if that method's getType equals payType.
        getService(PaymentServices.PaymentLauncher.class).notifyEvent(payType, extra);
    }

    public final void cancelPay() {
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 17356, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Drops the active method, so notifyPayEvent is ignored until startPayMethod runs again.
        getService(PaymentServices.PaymentStatusService.class).cancel();
    }



}
