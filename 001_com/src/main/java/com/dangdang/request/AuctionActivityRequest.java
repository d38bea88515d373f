/*
 * Requests a page of auction activities of a given play type and maps each entry to a GuanInfo
 * tagged with the caller's floor context. The constructor fixes playType and pageSize, which
 * request sends. setComponentId, setFloorIdentification and setParentInfo must be called before
 * the reply is handled, because hanler copies their current values into every item it builds.
 * getResults returns the built list, which stays null until a reply with at least one entry is
 * handled.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AuctionActivityRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    private String componentId;
    private String floorIdentification;
    private GuanInfo parentInfo;
    private int pageSize;
    private String playType;
    private List<GuanInfo> results;

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 32248, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            params.put("action", "get_auction_activity");
            params.put("play_type", this.playType);
            params.put("page_size", String.valueOf(this.pageSize));
        }
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 32249, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(result);
            JSONArray array = result.optJSONArray("response");
            if (array != null && array.length() > 0) {
                // A fresh list replaces any earlier results; an empty or missing response array
                // leaves the previous value in place, null at first.
                this.results = new ArrayList();
                for (int j = 0; j < array.length(); j++) {
                    JSONObject obj = array.optJSONObject(j);
                    // Entries that are not JSON objects are skipped, so results can hold fewer
                    // items than the array has elements.
                    if (obj != null && !JSONObject.NULL.equals(obj)) {
                        GuanInfo info = new GuanInfo();
                        info.productId = obj.optString("activityId");
                        info.imgUrl = obj.optString("houseLinkImageUrl");
                        info.productName = obj.optString("activityName");
                        info.shopName = obj.optString("shopName");
                        // Both dates are read with the same yyyy-MM-dd HH:mm:ss pattern, so a
                        // reply using another format is handed to the parser as is.
                        info.beginDate = DateUtils.parseTimeMillis(obj.optString("startDate"), "yyyy-MM-dd HH:mm:ss");
                        info.endDate = DateUtils.parseTimeMillis(obj.optString("endDate"), "yyyy-MM-dd HH:mm:ss");
                        info.bidCount = obj.optInt("bidCount");
                        info.viewCount = obj.optInt("viewCount");
                        info.status = obj.optString("status");
                        // Context from the setters is copied per item, so changing a setter later
                        // does not touch items already built.
                        info.componentId = this.componentId;
                        info.floorIdentification = this.floorIdentification;
                        info.parentInfo = this.parentInfo;
                        // Every auction item is marked level 1, and all of them point to the same
                        // parentInfo object rather than to copies.
                        info.level = 1;
                        this.results.add(info);
                    }
                }
            }
        }
    }

    public final void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public final void setFloorIdentification(String floorIdentification) {
        this.floorIdentification = floorIdentification;
    }

    public final void setParentInfo(GuanInfo guanInfo) {
        this.parentInfo = guanInfo;
    }

    public final List<GuanInfo> getResults() {
        return this.results;
    }

    public AuctionActivityRequest(Context context, String playType, int pageSize) {
        super(context);
        this.playType = playType;
        this.pageSize = pageSize;
    }
}
