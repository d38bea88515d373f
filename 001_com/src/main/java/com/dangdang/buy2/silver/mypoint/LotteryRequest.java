/*
 * Sends a "flop-lottery" call for one pit and parses the reward list into a RewardSection given
 * through setLottery. request adds the pit number and a device id from FMAgent to the caller's
 * params. hanler lets the base class handle the reply first, then fills the section's texts and
 * items unless a patch intercepts. Without a section, the reply only goes to the base handler.
 */
package com.dangdang.buy2.silver.mypoint;

import android.content.Context;

import cn.zenbedex.android.shell.FMAgent;

import com.dangdang.buy2.silver.model.RewardItem;
import com.dangdang.buy2.silver.model.RewardSection;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LotteryRequest extends ApiRequest {
    private RewardSection lottery;
    /**
     * Slot index fixed at construction and sent as a decimal string, so 4 becomes "4".
     */
    private int pit;

    public LotteryRequest(Context context, int pit) {
        super(context);
        this.pit = pit;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20161, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "flop-lottery");
        params.put("c", "my-point");
        params.put("pit", "" + this.pit);
        // FMAgent is asked for td_deviceid on every request, so each call carries the value it
        // returns at that moment.
        params.put("td_deviceid", FMAgent.onEvent(this.mContext.getApplicationContext()));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 20162, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handler runs before parsing, so it sees the reply even when no section has been
        // set.
        super.hanler(json);
        if (this.lottery == null) {
            return;
        }
        RewardSection section = this.lottery;
        // Fills the section from the response unless a hotfix patch takes over the parsing
        if (!PatchProxy.proxy(new Object[]{json}, section, RewardSection.redirect, false, 20138, new Class[]{JSONObject.class}, RewardSection.class).isSupported
                && !CommonUtils.isNullJson(json)) {
            section.desc = json.optString("awardWord");
            section.title = json.optString("appWord");
            // Here "data" is read from the top-level reply itself, not from a nested object.
            JSONArray items = json.optJSONArray("data");
            if (!CommonUtils.isEmptyJsonArray(items)) {
                // items is rebuilt only when the array is non-empty; otherwise any list already on
                // the section is kept.
                section.items = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject itemJson = items.optJSONObject(i);
                    RewardItem item = new RewardItem();
                    // optInt and optBoolean give 0 and false for missing keys. "isChosen" and
                    // "chosen" are stored in two separate fields.
                    item.pit = itemJson.optInt("pit");
                    item.type = itemJson.optInt("type");
                    item.value = itemJson.optInt("value");
                    item.valueText = itemJson.optString("valueText");
                    item.isChosen = itemJson.optBoolean("isChosen");
                    item.chosen = itemJson.optBoolean("chosen");
                    JSONObject couponJson = itemJson.optJSONObject("couponInfo");
                    // couponInfo is optional, so items without it keep a null detail. Its
                    // "productListUrl" is stored as the detail's link.
                    if (!CommonUtils.isNullJson(couponJson)) {
                        item.detail = new RewardItem.RewardDetail();
                        item.detail.couponMinUseValue = couponJson.optString("couponMinUseValue");
                        item.detail.couponMinUseValueText = couponJson.optString("couponMinUseValueText");
                        item.detail.couponValue = couponJson.optString("couponValue");
                        item.detail.link = couponJson.optString("productListUrl");
                        item.detail.shopId = couponJson.optString("shopId");
                        item.detail.shopName = couponJson.optString("shopName");
                    }
                    section.items.add(item);
                }
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public final void setLottery(RewardSection rewardSection) {
        this.lottery = rewardSection;
    }
}
