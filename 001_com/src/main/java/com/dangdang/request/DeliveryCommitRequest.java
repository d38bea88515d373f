/*
 * Submits a delivery reminder for one order with a reply phone number and a message, then reads
 * the server's tips text from the reply. The constructor stores the values, request adds them
 * along with the order commit action, and hanler sets tips.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 催单提交请求
 */
public final class DeliveryCommitRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String replyMobile;
    private String message;
    public String tips;
    private String orderId;

    /**
     * phoneTxt becomes replyMobile and message stays message. Both are sent as given,
     * without encoding.
     */
    public DeliveryCommitRequest(Context context, String orderId, String phoneTxt, String message) {
        super(context);
        this.orderId = orderId;
        this.replyMobile = phoneTxt;
        this.message = message;
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 33049, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // tips becomes an empty string when the reply has no such field, so it is not null after a
        // reply has been handled.
        tips = jsonObject.optString("tips", "");
    }

    @Override
    public void request(Map<String, String> urlParams) {
        if (PatchProxy.proxy(new Object[]{urlParams}, this, changeQuickRedirect, false, 33050, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        urlParams.put("a", "delivery-commit");
        urlParams.put("c", "order");
        urlParams.put("orderId", orderId);
        // replyType is always sent as 1 by this class.
        urlParams.put("replyType", "1");
        urlParams.put("replyMobile", replyMobile);
        urlParams.put("message", message);
        super.request(urlParams);
    }
}
