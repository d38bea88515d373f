/*
 * Saves the buyer's order note. The values from the two setters are sent as orderSequenceId and
 * customerMessage. The reply is only run through the base class's response check.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *保存订单留言
 */
public final class SaveMessageRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private String customerMessage;
    private String orderSequenceId;

    public final void setOrderSequenceId(String str) {
        this.orderSequenceId = str;
    }

    public final void setCustomerMessage(String str) {
        this.customerMessage = str;
    }

    public SaveMessageRequest(Context context, HashMap<String, String> map) {
        super(context, map);
        this.context = context;
    }

    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 8822, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unset values are sent as empty strings, so both keys are always in the request even when
        // a setter was never called.
        map.put("orderSequenceId", StringUtils.nullToEmpty(this.orderSequenceId));
        map.put("customerMessage", StringUtils.nullToEmpty(this.customerMessage));
        super.request(map);
    }

    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 8823, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // The boolean result is dropped, and nothing from the reply is stored on this object.
        checkResponse();
    }

    /**
     * Adds nothing beyond the patch check; without a patch, the tag comes straight from the base
     * class.
     */
    public final String getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8824, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getTag();
    }

    public final String getGatewayUrl(Map<String, String> map) {
        return "/mservice-api/message/save?";
    }
}
