/*
 * Fetches one page of the user's return and exchange applications. request sends pageIndex and
 * pageSize as given at construction. On errorCode 0, hanler reads data.reverseApplyList and adds
 * one RXApplyList per element to reverseApplyList, which getReverseApplyList returns. The list
 * belongs to the object and is not cleared, so handling several pages on one instance accumulates
 * them.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.RXApplyList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReverseApplyListRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    private List<RXApplyList> reverseApplyList = new ArrayList();
    /**
     * Both paging values are strings and go to the server as they are, with no range check here.
     */
    private String pageIndex;
    private String pageSize;

    public ReverseApplyListRequest(Context context, String pageIndex, String pageSize) {
        super(context);
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public final List<RXApplyList> getReverseApplyList() {
        return this.reverseApplyList;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirect, false, 32838, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "rx_getApplyList");
        params.put("pageIndex", this.pageIndex);
        params.put("pageSize", this.pageSize);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 32839, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // optInt gives 0 for a missing errorCode, so that response is parsed as a success too.
        if (jsonObject.optInt("errorCode") == 0) {
            JSONArray applyListArray = jsonObject.optJSONObject("data").optJSONArray(
                    "reverseApplyList");
            // A missing or non-array reverseApplyList adds nothing.
            if (applyListArray != null) {
                for (int i = 0; i < applyListArray.length(); i++) {
                    RXApplyList applyList = new RXApplyList();
                    JSONObject applyObject = applyListArray.optJSONObject(i);
                    // Every field, counts and cash amounts included, is copied as a string, and
                    // optString gives an empty string for a missing key.
                    applyList.reverseApplyId = applyObject.optString("reverseApplyId");
                    applyList.shopName = applyObject.optString("shopName");
                    applyList.productUrl = applyObject.optString("productUrl");
                    applyList.totalReversedQuantity = applyObject.optString("totalReversedQuantity");
                    applyList.reverseCash = applyObject.optString("reverseCash");
                    applyList.reverseApplyStauts = applyObject.optString("reverseApplyStauts");
                    applyList.productName = applyObject.optString("productName");
                    applyList.reverseApplyType = applyObject.optString("reverseApplyType");
                    this.reverseApplyList.add(applyList);
                }
            }
        }
    }
}
