/*
 * Loads one page of activities filtered by the tuanStatus given at construction, ten per page,
 * from a fixed gateway path. request adds the platform, page size, page index and status. hanler
 * reads the total page count and share id from the data object and builds one CouponActivity of
 * type 1 per entry. Unlike CouponListRequest, each entry's invite text comes from the entry
 * itself, and status is resolved with resolveStatus.
 */
package com.dangdang.buy2.coupon.request;

import android.content.Context;

import com.dangdang.buy2.coupon.model.CouponActivity;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PinQuanListRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    private int pageNo;
    private int tuanStatus;
    /**
     * Null until an infos array is present; getItems then returns the parsed entries in array
     * order.
     */
    private List<CouponActivity> items;
    /**
     * Stays 0 when data is missing, so isLastPage is then true.
     */
    private int totalPages;

    public PinQuanListRequest(Context context, int pageNo, int tuanStatus) {
        super(context);
        this.pageNo = pageNo;
        this.tuanStatus = tuanStatus;
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        return "/socialnetwork/minipinquan/queryPerPinQuan?";
    }

    @Override
    public void request(Map<String, String> requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams}, this, redirect, false, 9933, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(requestParams);
        requestParams.put("platform", "2");
        requestParams.put("pageSize", "10");
        // The page number is sent as pageIndex here, while CouponListRequest sends it as pageNo.
        requestParams.put("pageIndex", String.valueOf(this.pageNo));
        requestParams.put("tuanStatus", String.valueOf(this.tuanStatus));
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 9934, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONObject data = jsonObject.optJSONObject("data");
        if (this.isNullJson(data)) {
            return;
        }
        this.totalPages = data.optInt("totalPage");
        String shareUserId = data.optString("shareId");
        this.addInfos(data.optJSONArray("infos"), shareUserId);
    }

    private void addInfos(JSONArray infos, String shareId) {
        if (PatchProxy.proxy(new Object[]{infos, shareId}, this, redirect, false, 9935, new Class[]{JSONArray.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.isNullJson(infos)) {
            return;
        }
        this.items = new ArrayList();
        int j = infos.length();
        int i = 0;
        while (i < j) {
            JSONObject info = infos.optJSONObject(i);
            // Null entries are skipped.
            if (!(this.isNullJson(info))) {
                CouponActivity activity = new CouponActivity();
                activity.setType(1);
                activity.parseFields(info);
                activity.resolveStatus();
                // Read per entry, so entries on one page can carry different invite text.
                activity.reserved = info.optString("inviteDesc");
                activity.wxMiniUserName = shareId;
                items.add(activity);
            }
            i += 1;
        }
    }

    public List<CouponActivity> getItems() {
        return this.items;
    }

    public boolean isLastPage() {
        // Example: pageNo 1 with totalPage 4 gives false; pageNo 4 or more gives true.
        return this.pageNo >= this.totalPages;
    }
}
