/*
 * Loads one page of the coupon activity list, ten per page, and turns it into display models.
 * request adds the platform, page size and page number. hanler reads the share text, a header on
 * the first page, and the page's activity entries into items. Each list entry is a CouponActivity
 * of type 1 carrying the page-level share id and invite text; a header, when present, is of type 2
 * and comes first. isLastPage compares the requested page with the total the server reports.
 */
package com.dangdang.buy2.coupon.request;

import android.content.Context;

import com.dangdang.buy2.coupon.model.ActivityHeader;
import com.dangdang.buy2.coupon.model.BaseModel;
import com.dangdang.buy2.coupon.model.CouponActivity;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CouponListRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    private int pageNo;
    /**
     * Null until hanler sees a non-null data object; after that it holds the header, if any,
     * followed by the activities.
     */
    private List<BaseModel> items;
    /**
     * Stays 0 when the pager info is missing, which makes isLastPage true for every page number.
     */
    private int totalPages;
    private ShareContent shareInfo;

    public CouponListRequest(Context context, int pageNo) {
        super(context);
        this.pageNo = pageNo;
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        return "/socialnetwork/minipinquan/list?";
    }

    @Override
    public void request(Map<String, String> requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams}, this, redirect, false, 9928, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(requestParams);
        requestParams.put("platform", "2");
        requestParams.put("limit", "10");
        requestParams.put("pageNo", String.valueOf(this.pageNo));
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 9929, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONObject data = jsonObject.optJSONObject("data");
        if (this.isNullJson(data)) {
            return;
        }
        this.items = new ArrayList();
        JSONObject pagerInfo;
        this.parseToShare(data);

        // Only the first page carries the header, so later pages contain activities only.
        if (this.pageNo == 1) {
            this.parseHeader(data);
        }
        // inviteDesc is read from the data object rather than from each entry, so every entry of
        // the page gets the same text.
        pagerInfo = data.optJSONObject("minipinquanPagerInfo");
        String desc = data.optString("inviteDesc");
        if (!this.isNullJson(pagerInfo)) {
            this.totalPages = pagerInfo.optInt("totalPage");
            String shareUserId = pagerInfo.optString("shareId");
            this.addInfos(pagerInfo.optJSONArray("infos"), shareUserId, desc);
        }
    }

    private void parseToShare(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, redirect, false, 9932, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.shareInfo = new ShareContent();
        this.shareInfo.text = data.optString("shareDesc");
    }

    private void parseHeader(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, redirect, false, 9930, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a banner image URL no header item is added.
        if (CommonUtils.isEmptyString(data.optString("bannerImgUrl"))) {
            return;
        }
        ActivityHeader header = new ActivityHeader();
        header.setType(2);
        header.parseFields(data);
        items.add(header);
    }

    private void addInfos(JSONArray infos, String shareId
            , String inviteDesc) {
        if (PatchProxy.proxy(new Object[]{infos, shareId, inviteDesc}, this, redirect, false, 9931, new Class[]{JSONArray.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isNullJson(infos)) {
            return;
        }
        int i = 0;
        int j = infos.length();
        while (i < j) {
            JSONObject info = infos.optJSONObject(i);
            // Null entries in the array are skipped, so items can be shorter than the array.
            if (!(this.isNullJson(info))) {
                CouponActivity activity = new CouponActivity();
                activity.setType(1);
                activity.parseFields(info);
                activity.resolveListStatus();
                activity.wxMiniUserName = shareId;
                activity.reserved = inviteDesc;
                items.add(activity);
            }
            i += 1;
        }
    }

    public List<BaseModel> getItems() {
        return this.items;
    }

    public boolean isLastPage() {
        // Example: pageNo 2 with totalPage 3 gives false; pageNo 3 gives true.
        return this.pageNo >= this.totalPages;
    }

}
