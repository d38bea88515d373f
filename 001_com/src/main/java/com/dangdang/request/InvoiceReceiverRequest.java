/*
 * Updates the receiver on an order's invoice, or only its payment type. Callers set receiver
 * fields and flags through the setters before request runs. request then adds the fixed action,
 * the order id and either the payment-type flag or the receiver details, merges any extra
 * parameters, and passes the map on.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 修改收件人请求
 */
public final class InvoiceReceiverRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 订单id
     */
    private String orderId;
    /**
     * 收件人地址
     */
    private String receiverAddress;
    /**
     * 收件人姓名
     */
    private String receiverName;

    /**
     * 收件人电话
     */
    private String receiverTel;
    /**
     * 收件人手机
     */
    private String receiverMobile;

    /**
     * 是否只是提交付款方式
     */
    private boolean paymentTypeOnly = false;
    
    /**
     * 额外的参数
     */
    private Map extraParams;
    
    public InvoiceReceiverRequest(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    /**
     * Once this is set it cannot be cleared, so every later request from this object sends only
     * the payment type and no receiver fields.
     */
    public final void setPaymentTypeOnly() {
        paymentTypeOnly = true;
    }

    public final void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public final void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 33025, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("action", "update_invoice_receiver");
        map.put("select", "newexcute");
        map.put("order_id", this.orderId);
        if (paymentTypeOnly) {
            map.put("payment_type", "1");
        } else {
            // The name is URL-encoded, which throws on null, so it must be set first when the
            // payment-type flag is off. The mobile and telephone numbers go in unencoded, and the
            // address is encoded only when non-empty.
            map.put("receiver_name", URLEncoder.encode(receiverName));
            map.put("receiver_mobile_tel", receiverMobile);
            if (!TextUtils.isEmpty(receiverAddress)) {
                map.put("receiver_address", URLEncoder.encode(receiverAddress));
            }
            map.put("receiver_tel", receiverTel);
        }
        // Extra parameters are merged last, so any key they share with the fields above replaces
        // that value.
        if (extraParams != null) {
            map.putAll(extraParams);
        }
        super.request(map);
    }
    
    /**
     * 设置不是必须提交的修改项的参数
     */
    public void setExtraParams(Map extraParams) {
        this.extraParams = extraParams;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

}
