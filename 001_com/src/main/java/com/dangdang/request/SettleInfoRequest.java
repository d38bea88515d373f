/*
 * Submits a shipping message for one shop and order sequence, then parses the reply into a
 * pre-order settlement model. The constructor sets a fresh SettleInfo so the field is non-null
 * before any response arrives. hanler replaces it with the parser's result.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.SettleInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class SettleInfoRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String shipMessage = "";
    private String shopId = "";
    private String orderSequenceId = "";
    private SettleInfo settleInfo = null;

    public SettleInfoRequest(Context context, String shipMessage, String shopId,
            String orderSequenceId) {
        super(context);
        this.shipMessage = shipMessage;
        this.shopId = shopId;
        this.orderSequenceId = orderSequenceId;
        this.settleInfo = new SettleInfo();
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 32988, new Class[]{
                Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // These entries go in before the base class sees the map, so any same keys set by
        // super.request replace them.
        param.put("action", "submit_ship_msg");
        param.put("ship_msg", this.shipMessage);
        param.put("shop_id", this.shopId);
        param.put("order_sequence_id", this.orderSequenceId);
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 32989, new Class[]{
                JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        com.dangdang.utils.IndexFloorParser localIndexFloorParser = com.dangdang.utils.IndexFloorParser.getInstance();
        // Whether the shop id counts as a test code decides the onlyShowNewBuy flag that
        // parsePreOrder receives.
        boolean onlyShowNewBuy = com.dangdang.core.utils.CommonUtils.isTestCode(this.mContext,
                this.shopId);
        // The previous SettleInfo is discarded on each handled response.
        this.settleInfo = localIndexFloorParser.parsePreOrder(data, onlyShowNewBuy);
    }
}
