/*
 * Loads an article's detail floors together with the recommended feed that follows them. request
 * sends the page, size, article and click source. hanler reads four parts of data in order:
 * detailInfo into a FollowState, detailFloorList into floors, feedArticalList appended after those
 * floors, and hoverProduct into a ProductInfo. The detail floors and feed articles share one
 * floorList, and detailInfo must be set before the detail floors are added so the author and
 * article floors can be linked into it. Callers read the results through the getters, each null
 * when its part is missing.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.adapter2.FloorFactory;
import com.dangdang.discovery.biz.richdiscovery.article2.AuthorFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleInfo;
import com.dangdang.discovery.biz.richdiscovery.article2.FloorBase;
import com.dangdang.discovery.biz.richdiscovery.article2.ProductInfo;
import com.dangdang.discovery.biz.richdiscovery.model.detail.FollowState;
import com.dangdang.request.ApiRequest;

/**
 * 功能：获取详情楼层及推荐信息流
 */
public final class FindFeedListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 每页条数
     */
    private String pageSize;

    /**
     * 第几页
     */
    private String page;

    /**
     * 内容ID
     */
    private String articleId;

    /**
     * 点击来源
     */
    private String clickFrom;
    private int floorIndex = -1;

    /**
     * 内容对象数组
     */
    private List<FloorBase> floorList;
    /**
     * Filled from data.detailInfo; addFooter also stores the author and article floors in it.
     */
    private FollowState detailInfo;

    /**
     * 悬浮商品对象
     */

    private ProductInfo hoverProduct;

    public FindFeedListRequest(Context context, String page, String pageSize, String articleId, String clickFrom) {
        super(context);
        this.page = page;
        this.pageSize = pageSize;
        this.articleId = articleId;
        this.clickFrom = clickFrom;
    }

    @Override
    public void request(Map<String, String> entityMap) {
        if (PatchProxy.proxy(new Object[]{entityMap}, (Object) this, changeQuickRedirect, false, 28066, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every parameter is put before super.request, so the base call receives the full map.
        entityMap.put("page", page);
        entityMap.put("pageSize", pageSize);
        entityMap.put("a", "find-recommend-feed-list");
        entityMap.put("c", "faxian");
        entityMap.put("article_id", articleId);
        entityMap.put("clickFrom", clickFrom);
        super.request(entityMap);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, (Object) this, changeQuickRedirect, false, 28067, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // hanler does not call super.hanler.
        JSONObject data = jsonObject.optJSONObject("data");
        if (!CommonUtils.isNullJson(data)) {

            JSONObject detailJson = data.optJSONObject("detailInfo");
            // Must run before addFooters, because addFooter links type 52 and 60 floors into
            // detailInfo only when detailInfo is already non-null.
            setDetailInfo(detailJson);

            JSONArray contentArr = data.optJSONArray("detailFloorList");
            // Leaves floorList null when detailFloorList is missing or empty; addFeedArticles then
            // creates the list itself.
            addFooters(contentArr);

            JSONArray feedArticleList = data.optJSONArray("feedArticalList");
            addFeedArticles(feedArticleList);

            JSONObject hoverJson = data.optJSONObject("hoverProduct");
            setHoverProduct(hoverJson);
        }
    }

    private void addFooters(JSONArray contentArr) {
        if (PatchProxy.proxy(new Object[]{contentArr}, (Object) this, changeQuickRedirect, false, 28070, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!CommonUtils.isEmptyJsonArray(contentArr)) {
            int length = contentArr.length();

            // Starts a fresh list, so the detail floors always come first and the feed articles
            // are appended after them.
            floorList = new ArrayList<FloorBase>();
            FloorBase floor;
            for (int i = 0; i < length; i++) {
                // Each floor is built from its JSON entry together with the current articleId.
                floor = FloorFactory.createFloor(contentArr.optJSONObject(i), articleId, mContext);
                addFooter(floor);

            }
        }
    }

    /**
     * Null floors from createFloor are dropped. When detailInfo is set, a type 52 floor is also kept as
     * detailInfo.authorFloor and a type 60 floor as detailInfo.articleInfo, so the casts require
     * createFloor to return those classes for those types.
     */
    private void addFooter(FloorBase floor) {
        if (PatchProxy.proxy(new Object[]{floor}, (Object) this, changeQuickRedirect, false, 28071, new Class[]{FloorBase.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floor == null) {
            return;
        }
        floorList.add(floor);
        if (floor.floorType == 52 && detailInfo != null) {
            detailInfo.authorFloor = (AuthorFloor) floor;
        }
        if (floor.floorType == 60 && detailInfo != null) {
            detailInfo.articleInfo = (ArticleInfo) floor;
        }
    }

    private void setDetailInfo(JSONObject jsonInfo) {
        if (PatchProxy.proxy(new Object[]{jsonInfo}, (Object) this, changeQuickRedirect, false, 28072, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (CommonUtils.isNullJson(jsonInfo)) {
            return;
        }
        detailInfo = new FollowState();
        // detailInfo takes the value fromJson returns, not the instance built on the line above,
        // so fromJson's result decides what getDetailInfo exposes.
        detailInfo = detailInfo.fromJson(jsonInfo);
    }

    private void addFeedArticles(JSONArray contentArr) {
        if (PatchProxy.proxy(new Object[]{contentArr}, (Object) this, changeQuickRedirect, false, 28069, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!CommonUtils.isEmptyJsonArray(contentArr)) {
            int length = contentArr.length();
            if (floorList == null) {
                floorList = new ArrayList<FloorBase>();
            }
            // On page "1" only, and only when the feed array has entries, a bare FloorBase of type
            // 64 is placed between the detail floors and the feed. If every floor parses, page "1"
            // with 3 detail floors and 2 articles gives 6 floors, while page "2" with no detail
            // floors and 2 articles gives 2.
            if (page.equals("1")) {
                FloorBase floor = new FloorBase();
                floor.floorType = 64;
                floorList.add(floor);
            }

            FloorBase floor;
            for (int i = 0; i < length; i++) {
                floor = FloorFactory.createFloor(contentArr.optJSONObject(i), articleId, mContext);
                if (floor != null) {
                    floorList.add(floor);
                }
            }
        }
    }

    public List<FloorBase> getFloorList() {
        return floorList;
    }


    public FollowState getDetailInfo() {
        return detailInfo;
    }

    public ProductInfo getHoverProduct() {
        return hoverProduct;
    }

    private void setHoverProduct(JSONObject hoverJson) {
        if (PatchProxy.proxy(new Object[]{hoverJson}, (Object) this, changeQuickRedirect, false, 28068, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing or empty hoverProduct leaves the field null.
        if (CommonUtils.isNullJson(hoverJson)) {
            return;
        }
        hoverProduct = new ProductInfo();
        hoverProduct.fromJson(hoverJson);
    }

    @Override
    public String getMockUrl() {
        return "/get/dangdu/detail";
    }
}
