/*
 * Fetches after-sale tracking entries for one reverse application. The caller sets the application
 * id with setReverseApplyId() before sending, and request() puts it under the rx_detailTrackInfo
 * action. hanler() turns each object in the data array into a SaleAfterInfo with a time, a
 * description and an address, and appends it to the list that getSaleAfterInfos() returns.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.SaleAfterInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SaleAfterTrackRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<SaleAfterInfo> saleAfterInfos = new ArrayList<SaleAfterInfo>();
    /**
     * Null until the setter runs; request() sends whatever value is stored at that moment.
     */
    private String reverseApplyId;

    public SaleAfterTrackRequest(Context context) {
        super(context);
    }

    public final void setReverseApplyId(String reverseApplyId) {
        this.reverseApplyId = reverseApplyId;
    }

    @Override
    public final void request(Map<String, String> mParamMap) {
        if (PatchProxy.proxy(new Object[]{mParamMap}, this, changeQuickRedirect, false, 32890, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        super.request(mParamMap);
        mParamMap.put("action", "rx_detailTrackInfo");
        mParamMap.put("reverseApplyId", reverseApplyId);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32891, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(jsonObject);
        JSONArray array = jsonObject.optJSONArray("data");
        // JSONObject.NULL.equals also matches a plain null, so a missing data array leaves the
        // list unchanged.
        if (JSONObject.NULL.equals(array)) {
            return;
        }
        JSONObject obj;
        for (int i = 0, count = array.length(); i < count; i++) {
            obj = array.optJSONObject(i);
            if (JSONObject.NULL.equals(obj)) {
                // Unlike the other requests, this stops at the first non-object entry, so for [a,
                // null, b] only a is added.
                break;
            }
            SaleAfterInfo info = new SaleAfterInfo();
            info.saleAfterTime = obj.optString("transDate");
            info.saleAfterInfo = obj.optString("transDesc");
            // transAddress is stored in the field sakeAfaterAddress, whose name is used as it
            // stands.
            info.sakeAfaterAddress = obj.optString("transAddress");
            // The list is never cleared, so a second response appends to the first.
            saleAfterInfos.add(info);
        }
    }

    public final List<SaleAfterInfo> getSaleAfterInfos() {
        return saleAfterInfos;
    }
}
