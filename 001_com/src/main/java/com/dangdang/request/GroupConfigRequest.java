/*
 * Requests group settings for a shop, supply id and entry type, then reads back the group's id and
 * name. request fills the parameters from the constructor values and then calls the base request.
 * hanler stores the reply fields, which getGroupId and getCustomerGroupName expose.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取客服分组
 */
public final class GroupConfigRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as "". Because hanler reads "groupId" with "" as its default, the field is "" again
     * whenever a reply lacks that key; customerGroupName behaves the same way.
     */
    private String groupId = "";
    private String customerGroupName = "";
    private String shopId;
    private String entranceType;
    private String supplyId;
    private String productId;
    private String responseShopId;
    private String robotService;

    public GroupConfigRequest(Context context, String shopId, String supplyId, String entranceType) {
        super(context);
        this.shopId = shopId;
        this.entranceType = entranceType;
        this.supplyId = supplyId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37286, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "imip_readGroupConf");
        params.put("shopId", shopId);
        // entranceType and productId are added only when they are non-empty, while shopId and
        // supply_id are always put.
        if (!StringUtils.isEmpty(entranceType)) {
            params.put("entranceType", entranceType);
        }
        params.put("supply_id", supplyId);
        if (!TextUtils.isEmpty(productId)){
            params.put("product_id",productId);
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 37287, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Each read falls back to "", so a key missing from a later reply clears the value from an
        // earlier reply rather than keeping it.
        groupId = json.optString("groupId", "");
        customerGroupName = json.optString("customerGroupName", "");
        responseShopId = json.optString("shopId", "");
        robotService = json.optString("robotService","");
    }

    public final String getGroupId() {
        return groupId;
    }

    public final String getCustomerGroupName() {
        return customerGroupName;
    }
}
