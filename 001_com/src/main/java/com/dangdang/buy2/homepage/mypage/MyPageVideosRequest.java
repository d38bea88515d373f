/*
 * Requests one page of a user's videos and turns every contentList entry into a FloorVideo laid
 * out for the current context. request adds the customer id, page and page size before ApiRequest2
 * sends the call. hanler reads pageInfo first and then the videos, and getPageInfo and getItems
 * expose the result. Because no entry is filtered by type, items matches contentList one to one.
 */
package com.dangdang.buy2.homepage.mypage;

import android.content.Context;

import com.dangdang.buy2.homepage.floor.FloorBase;
import com.dangdang.buy2.homepage.floor.FloorVideo;
import com.dangdang.buy2.homepage.floor.HomePageLoadResult;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的页面/个人主页 视频列表请求
 *
 */
public class MyPageVideosRequest extends ApiRequest2 {
    public static ChangeQuickRedirect sPatchRedirect;
    private int page;
    private int pageSize;
    private String custId;

    /**
     * Kept from the previous response when a new one has no pageInfo; null on a new instance.
     */
    private HomePageLoadResult pageInfo;
    /**
     * Replaced only when contentList is non-empty; otherwise the earlier list, or null, remains.
     */
    private List<FloorBase> items;

    public MyPageVideosRequest(Context mContext, int page, int pageSize, String custId) {
        super(mContext);
        this.custId = custId;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void request(Map<String, String> params) {
        // When PatchProxy reports isSupported, a registered replacement has handled the call and
        // the parameters are not added.
        if (PatchProxy.proxy(new Object[]{params}, this, sPatchRedirect, false, 15038, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("custId", custId);
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, sPatchRedirect, false, 15039, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            JSONObject json1 = data.optJSONObject("pageInfo");
            if (json1 != null) {
                pageInfo = new HomePageLoadResult();
                pageInfo.setPageIndex(json1.optString("pageIndex"));
                pageInfo.setPageSize(json1.optString("pageSize"));
                pageInfo.setLastPage(json1.optBoolean("isLastPage"));
            }

            JSONArray array = data.optJSONArray("contentList");
            if (array != null && array.length() > 0) {
                items = new ArrayList<>();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject object = array.optJSONObject(i);
                    FloorVideo video = new FloorVideo();
                    video.fromJson(object);
                    // Layout is applied before the item is added, so every video in items already
                    // has its context-based layout.
                    video.applyLayout(mContext);

                    // Because every entry is added, the flagged video is always the final array
                    // entry: a length of 5 on the last page marks index 4.
                    if (i == length - 1 && pageInfo != null && pageInfo.isLastPage()) {
                        video.selected = true;
                    }

                    items.add(video);
                }
            }
        }
    }

    public final HomePageLoadResult getPageInfo() {
        return this.pageInfo;
    }

    public final List<FloorBase> getItems() {
        return this.items;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jcomment/faxian/userpage-get-videos?";
    }
}
