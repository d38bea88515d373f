/*
 * Reads a group configuration for a shop and supply, then stores the group id, customer group
 * name, answering shop id and robot-service flag from the response. The constructor fixes shop,
 * supply and entrance type. request writes them into the parameter map before the base class sends
 * it, and hanler fills the fields after base handling.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ImGroupConfRequest extends ApiRequest {
    public static ChangeQuickRedirect redirectPatch;
    private String shopId;
    private String entranceType;
    private String supplyId;
    private String productId;
    /**
     * groupId and customerGroupName start as "" and are overwritten by every handled response.
     */
    private String groupId = "";
    private String customerGroupName="";
    /** 响应中的商家id */
    private String responseShopId;
    /** 机器人客服标识 */
    private String robotService;

    /** The shop id the answer names ("" until one is handled). */
    public final String getResponseShopId() {
        return responseShopId;
    }

    public ImGroupConfRequest(Context context, String shopId, String supplyId, String entranceType) {
        super(context);
        this.shopId = shopId;
        this.entranceType = entranceType;
        this.supplyId = supplyId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirectPatch, false, 32443, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "imip_readGroupConf");
        params.put("shopId", shopId);
        // entranceType is optional and is added only when non-empty.
        if (!CommonUtils.isEmptyString(entranceType)) {
            params.put("entranceType", entranceType);
        }
        // supply_id is put with whatever value the constructor received.
        params.put("supply_id", supplyId);
        if (!TextUtils.isEmpty(productId)) {
            params.put("product_id", productId);
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, redirectPatch, false, 32444, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // Each key falls back to "" when absent, so none of these four fields is null after a
        // response has been handled.
        groupId = response.optString("groupId", "");
        customerGroupName = response.optString("customerGroupName", "");
        responseShopId = response.optString("shopId", "");
        robotService = response.optString("robotService", "");
    }
}
