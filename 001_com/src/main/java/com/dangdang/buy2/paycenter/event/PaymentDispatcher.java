/*
 * Keeps at most one active payment method. start creates the channel for launcher type 100, 101 or
 * 102, reports status 1 and then starts that channel. notifyEvent passes user-info changes to the
 * active method when its type matches. cancel drops the method, and getStatus returns its type.
 * PayCenterManager keeps a single instance, so this state is shared by every payment started
 * through it.
 */
package com.dangdang.buy2.paycenter.event;

import android.content.Context;

import com.dangdang.buy2.paycenter.channel.AlipayPayChannel;
import com.dangdang.buy2.paycenter.channel.CmbPayChannel;
import com.dangdang.buy2.paycenter.channel.WechatPayChannel;
import com.dangdang.buy2.paycenter.model.PayRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PaymentDispatcher implements PaymentServices.PaymentStatusService, PaymentServices.PaymentLauncher {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Last status set here: 1 after a channel is chosen or after cancel, -4 for an unknown type.
     * getStatus returns the method type, not this field.
     */
    private int status = 1;
    /**
     * Null until start picks a channel, and null again after cancel or an unknown type.
     */
    private PaymentServices.PaymentMethod method = null;

    PaymentDispatcher() {
    }

    @Override
    public void start(Context context, int payType, PayRequest order, ResultCallback2<PayResult> callback) {
        // If the PatchProxy redirect reports the call as supported, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{context, payType, order, callback}, this, quickRedirect, false, 17360, new Class[]{Context.class, int.class, PayRequest.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared first, so an unknown type leaves no earlier method active.
        method = null;
        // Example: type 101 creates a WechatPayChannel; type 99 logs an error and reports status
        // -4 with a null result.
        if (payType == 101) {
            method = new WechatPayChannel();
        } else if (payType == 100) {
            method = new AlipayPayChannel();
        } else if (payType == 102) {
            method = new CmbPayChannel();
        } else {
            DebugLog.debug("PAY_TAG", "Pay method error");
            status = -4;
            if (callback != null) {
                callback.callback(null, status);
            }
            return;
        }
        status = 1;
        // Status 1 is sent before the channel starts, so callers see the payment as in progress
        // before any channel result.
        if (callback != null) {
            callback.callback(null, status);
        }
        if (method != null) {
            method.start(context, order, callback);
        }
    }

    @Override
    public void notifyEvent(int payType, Object extra) {
        if (PatchProxy.proxy(new Object[]{payType, extra}, this, quickRedirect, false, 17361, new Class[]{int.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (method != null) {
            // Events for a different type are logged with the active type and dropped.
            if (method.getType() == payType) {
                method.onUserInfoChanged(extra);
            } else {
                DebugLog.debug("PAY_TAG", "Pay notif type error; error type:" + method.getType());
            }
        } else {
            DebugLog.debug("PAY_TAG", "Pay method is no or has been release");
        }
    }

    @Override
    public void cancel() {
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 17362, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // status is reset only when a method was active; otherwise cancel changes nothing.
        if (method != null) {
            status = 1;
            method = null;
        }
    }

    @Override
    public int getStatus() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 17363, new Class[]{}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Returns the active method's type rather than the status field, or -1 when no method is
        // active.
        if (method != null) {
            return method.getType();
        }
        DebugLog.debug("PAY_TAG", "Pay method not found");
        return -1;
    }
}
