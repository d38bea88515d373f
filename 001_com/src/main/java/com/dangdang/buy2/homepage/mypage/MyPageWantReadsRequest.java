/*
 * Requests one page of a user's want-to-read books and turns each wantReadList entry into a
 * FloorReview tagged "home_page_want_read". hanler reads pageInfo first, then builds the items. It
 * marks the start of each run of entries that share an add date and flags the final entry on the
 * last page. request supplies the customer id and paging, and getPageInfo and getItems return what
 * hanler stored.
 */
package com.dangdang.buy2.homepage.mypage;

import android.content.Context;

import com.dangdang.buy2.homepage.floor.FloorBase;
import com.dangdang.buy2.homepage.floor.FloorReview;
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
 * 我的页面/个人主页 想读列表请求
 *
 */
public class MyPageWantReadsRequest extends ApiRequest2 {
    public static ChangeQuickRedirect sPatchRedirect;
    private int page;
    private int pageSize;
    private String custId;

    /**
     * Not reset between responses, so a response without pageInfo keeps the earlier value.
     */
    private HomePageLoadResult pageInfo;
    private List<FloorBase> items;

    public MyPageWantReadsRequest(Context mContext, int page, int pageSize, String custId) {
        super(mContext);
        this.custId = custId;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, sPatchRedirect, false, 15040, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("custId", custId);
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, sPatchRedirect, false, 15041, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            JSONObject object = data.optJSONObject("pageInfo");
            if (object != null) {
                pageInfo = new HomePageLoadResult();
                pageInfo.setPageIndex(object.optString("pageIndex"));
                pageInfo.setPageSize(object.optString("pageSize"));
                pageInfo.setLastPage(object.optBoolean("isLastPage"));
            }

            // The list comes from wantReadList, not contentList; an absent or empty array leaves
            // items as it was.
            JSONArray array = data.optJSONArray("wantReadList");
            if (array != null && array.length() > 0) {
                int length = array.length();
                items = new ArrayList<>();

                for (int i = 0; i < length; i++) {
                    JSONObject pageObj = array.optJSONObject(i);

                    FloorReview review = new FloorReview();
                    review.floorType = "home_page_want_read";
                    // Book fields reuse FloorReview slots: the cover goes in the source id, the
                    // name in the source URL, the author in the source icon, the product id in the
                    // subtitle and the add date in the score label.
                    review.setSourceId(pageObj.optString("bookCoverPage", ""));
                    review.setSourceUrl(pageObj.optString("bookName", ""));
                    review.setSourceIcon(pageObj.optString("bookAuther", ""));
                    review.setSubTitle(pageObj.optString("bookProductId", ""));
                    review.setScoreLabel(pageObj.optString("addDate", ""));
                    // A missing bookGrade yields NaN.
                    review.setScore((float) pageObj.optDouble("bookGrade"));

                    // 与上一项不同时标记为分组起点
                    if (i == 0) {
                        review.markExpanded();
                    } else if (!review.getScoreLabel().equals(((FloorReview) items.get(i - 1)).getScoreLabel())) {
                        review.markExpanded();
                    }

                    // On the last page only the final entry is flagged, e.g. index 9 of ten.
                    if (i == length - 1 && pageInfo != null && pageInfo.isLastPage()) {
                        review.selected = true;
                    }

                    items.add(review);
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
        return "/jcomment/faxian/userpage-get-wantreads?";
    }
}
