/*
 * Asks the server whether an order has delivery warnings and turns the JSON reply into a
 * WarnGoodsInfo. request adds the action, controller and orderId to the parameter map before
 * handing it to the base class. hanler lets the base class process the reply first, then copies
 * the scalar fields and appends one MorePackListInfo per object in "tips_list". Each method first
 * asks PatchProxy whether a redirect handles the call, and returns at once if it does.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.WarnGoodsInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 物流组件检查
 */
public final class DeliveryCheckRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;
    private String orderId;
    /**
     * Filled only by hanler and read directly by callers. Package entries are appended to
     * morePackListInfo, so running hanler twice on one instance lists every package twice.
     */
    public WarnGoodsInfo warnGoodsInfo = new WarnGoodsInfo();

    public DeliveryCheckRequest(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    @Override
    public final void hanler(JSONObject jsonObject) {

        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false,
                37563, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.hanler(jsonObject);
        // A missing "actionResult" gives 0, and a missing "expectedDeliveryTime" gives an empty
        // string.
        warnGoodsInfo.actionResult = jsonObject.optInt("actionResult", 0);
        warnGoodsInfo.contactNumber = jsonObject.optString("contactNumber");
        warnGoodsInfo.tips = jsonObject.optString("tips");
        warnGoodsInfo.expectedDeliveryTime = jsonObject.optString("expectedDeliveryTime", "");
        warnGoodsInfo.orderId = jsonObject.optString("orderId");

        // 多包裹列表
        JSONArray jsonArrayTips = jsonObject.optJSONArray("tips_list");
        if (jsonArrayTips != null && jsonArrayTips.length() > 0) {
            // 装多包裹数据
            for (int j = 0; j < jsonArrayTips.length(); j++) {
                JSONObject jsonObjectTips = jsonArrayTips.optJSONObject(j);
                // Entries that are not JSON objects are skipped, so morePackListInfo can end up
                // shorter than "tips_list".
                if (jsonObjectTips != null) {
                    WarnGoodsInfo.MorePackListInfo info = new WarnGoodsInfo.MorePackListInfo();
                    info.title = jsonObjectTips.optString("title", "");
                    info.titleEnd = jsonObjectTips.optString("title_end", "");
                    warnGoodsInfo.morePackListInfo.add(info);
                }
            }
        }
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false,
                37564, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "delivery-check");
        map.put("c", "order");
        map.put("orderId", orderId);
        super.request(map);
    }

}
