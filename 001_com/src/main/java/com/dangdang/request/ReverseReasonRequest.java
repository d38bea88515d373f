/*
 * Loads the return and exchange reasons for selected items of one shop's order. request first
 * serializes shopId and the item list into JSON through buildReverseParams and sends it. hanler
 * then walks the same orderItems list, looks up each itemId in the response, and fills two maps
 * from itemId to reason lists, one for returns and one for exchanges. Both steps read orderItems,
 * so changing it in between makes the lookups differ from what was sent.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.RXOrderItems;
import com.dangdang.model.RXReverseReasonLevelTwo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReverseReasonRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    private String shopId;
    /**
     * Keyed by itemId; an item gets an entry only when at least one of its reasons is shown.
     */
    private HashMap<String, List<RXReverseReasonLevelTwo>> returnReasons = new HashMap();
    private HashMap<String, List<RXReverseReasonLevelTwo>> exchangeReasons = new HashMap();
    private String reverseParams = "";
    private List<RXOrderItems> orderItems;

    public ReverseReasonRequest(Context context, String shopId, List<RXOrderItems> orderItems) {
        super(context);
        setShowToast(false);
        this.shopId = shopId;
        this.orderItems = orderItems;
    }

    public final HashMap<String, List<RXReverseReasonLevelTwo>> getReturnReasons() {
        return this.returnReasons;
    }

    public final HashMap<String, List<RXReverseReasonLevelTwo>> getExchangeReasons() {
        return this.exchangeReasons;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirect, false, 32846, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "rx_reverseReason");
        // buildReverseParams must run before the read below, because reverseParams holds an empty
        // string until it does. Each call rebuilds it from the current orderItems.
        buildReverseParams();
        params.put("reverseReasonParams", this.reverseParams);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 32847, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // Only errorCode 1 counts as success here. A missing errorCode reads as 0, so the data is
        // then ignored.
        if (jsonObject.optInt("errorCode") == 1) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                List<RXReverseReasonLevelTwo> returnReasonList;
                List<RXReverseReasonLevelTwo> exchangeReasonList;
                for (int i = 0; i < this.orderItems.size(); i++) {
                    returnReasonList = new ArrayList();
                    exchangeReasonList = new ArrayList();
                    // The data object is keyed by itemId, and each value is an array of
                    // first-level reasons. An item with no such array gets no map entry.
                    JSONArray reasonArray = data.optJSONArray(this.orderItems.get(i).itemId);
                    if (reasonArray != null) {
                        for (int j = 0; j < reasonArray.length(); j++) {
                            JSONArray secondReasons = reasonArray.optJSONObject(j).optJSONArray("reverseSecondReasons");
                            List<RXReverseReasonLevelTwo> returnList = new ArrayList();
                            List<RXReverseReasonLevelTwo> exchangeList = new ArrayList();
                            if (secondReasons != null) {
                                for (int k = 0; k < secondReasons.length(); k++) {
                                    JSONObject reasonObject = secondReasons.optJSONObject(k);
                                    RXReverseReasonLevelTwo twoLvReason = new RXReverseReasonLevelTwo();
                                    twoLvReason.title = reasonObject.optString("title");
                                    JSONObject rule = reasonObject.optJSONObject("reasonRule");
                                    twoLvReason.reasonMemoRequired = rule.optBoolean("reasonMemoRequired");
                                    twoLvReason.uploadImgRequired = rule.optBoolean(
                                            "uploadImgRequired");
                                    twoLvReason.returnTip = rule.optString("returnTip");
                                    twoLvReason.exchangeTip = rule.optString("exchangeTip");
                                    twoLvReason.returnShow = rule.optBoolean("returnShow");
                                    twoLvReason.exchangeShow = rule.optBoolean("exchangeShow");
                                    // A second-level reason lands in both lists when both of its
                                    // flags are true.
                                    if (twoLvReason.returnShow) {
                                        returnList.add(twoLvReason);
                                    }
                                    if (twoLvReason.exchangeShow) {
                                        exchangeList.add(twoLvReason);
                                    }
                                }
                                // Only the first shown second-level reason of each first-level
                                // reason is kept. For example, if one first-level reason has A
                                // (return only) and B (return and exchange), and another has C
                                // (exchange only), the item gets returns [A] and exchanges [B, C].
                                if (returnList.size() > 0) {
                                    new RXReverseReasonLevelTwo();
                                    returnReasonList.add(returnList.get(0));
                                }
                                if (exchangeList.size() > 0) {
                                    new RXReverseReasonLevelTwo();
                                    exchangeReasonList.add(exchangeList.get(0));
                                }
                            }
                        }
                    }
                    // A put on an itemId already present, whether from an earlier response or a
                    // repeated itemId, replaces its list.
                    if (returnReasonList.size() > 0) {
                        this.returnReasons.put(this.orderItems.get(i).itemId, returnReasonList);
                    }
                    if (exchangeReasonList.size() > 0) {
                        this.exchangeReasons.put(this.orderItems.get(i).itemId, exchangeReasonList);
                    }
                }
            }
        }
    }

    /**
     * Builds the JSON text by hand. The shopId and each item's itemId, productId and medium are
     * appended as they are, with no quotes added. Commas go only between items, and an empty list
     * gives "orderItems":[]. For example, shopId 12 and one item (3, 45, 1) give
     * {"shopId":12,"orderItems":[{"itemId":3,"productId":45,"medium":1}]}.
     */
    private void buildReverseParams() {
        // When the PatchProxy dispatch reports itself handled, reverseParams is left as it was, so
        // request sends the empty string or the previous text.
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 32848, new Class[0], Void.TYPE).isSupported) {
            StringBuffer params = new StringBuffer();
            params.append("{\"shopId\":");
            params.append(this.shopId);
            params.append(",\"orderItems\":[");
            for (int i = 0; i < this.orderItems.size(); i++) {
                params.append("{\"itemId\":");
                params.append(this.orderItems.get(i).itemId);
                params.append(",\"productId\":");
                params.append(this.orderItems.get(i).productId);
                params.append(",\"medium\":");
                params.append(this.orderItems.get(i).medium);
                params.append("}");
                if (i != this.orderItems.size() - 1) {
                    params.append(",");
                }
            }
            params.append("]");
            params.append("}");
            this.reverseParams = params.toString();
        }
    }
}
