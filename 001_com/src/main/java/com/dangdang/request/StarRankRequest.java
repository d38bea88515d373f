/*
 * Fetches one page of the star-bidding-list ranking for a product and parses it into a
 * StarRankModel. setProductId and setPage should be called before request(), which sends the
 * product and star-bidding-list values with a fixed page size of 30. Each hanler() call replaces
 * rankModel with a new instance before parsing. getRankModel therefore returns null until a reply
 * is handled, and after that only the latest reply's data. The product info, rank info, paging and
 * rank list sections are each optional and filled independently.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.StarRankModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 点赞排行
 */
public final class StarRankRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String productId;

    /**
     * Sent as its decimal text; it stays 0 when setPage is never called.
     */
    private int page;

    private StarRankModel rankModel;

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final StarRankModel getRankModel() {
        return rankModel;
    }

    public StarRankRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public final void request(Map<String, String> params) {
        // A Robust patch, when present, replaces this body.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32957, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other requests here, this one names its endpoint with the c and a keys rather
        // than an action key.
        params.put("c", "product");
        params.put("a", "star-bidding-list");
        params.put("productId", productId);
        params.put("pageSize", "30");
        params.put("page", String.valueOf(page));
        params.put("img_size", "h");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject resultJson) {
        if (PatchProxy.proxy(new Object[]{resultJson}, this, changeQuickRedirect, false, 32958, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The model is replaced before any check, so a reply without a data object still leaves an
        // empty model rather than null. This handler does not call super.hanler.
        rankModel = new StarRankModel();
        JSONObject dataJson = resultJson.optJSONObject("data");
        if (CommonUtils.isNullJson(dataJson)) {
            return;
        }
        // 商品信息
        JSONObject productJson = dataJson.optJSONObject("productInfo");
        if (!CommonUtils.isNullJson(productJson)) {
            rankModel.productImg = productJson.optString("productImg");
            rankModel.productName = productJson.optString("productName");
            rankModel.productDesc = productJson.optString("productDesc");
            rankModel.shareUrl = productJson.optString("shareUrl");
            // A missing or empty shareUrl is replaced with a fixed fallback address, so shareUrl
            // is non-empty whenever productInfo is present.
            if (TextUtils.isEmpty(rankModel.shareUrl)) {
                rankModel.shareUrl = "http://m.shop.example";
            }
        }
        // 排行信息
        JSONObject rankJson = dataJson.optJSONObject("rankInfo");
        if (!CommonUtils.isNullJson(rankJson)) {
            rankModel.rankTitle = rankJson.optString("rankTitle");
            // The counts are kept as the server's strings and are not parsed.
            rankModel.totalCount = rankJson.optString("totalCount");
        }
        // 分页
        JSONObject pageJson = dataJson.optJSONObject("pageInfo");
        if (!CommonUtils.isNullJson(pageJson)) {
            rankModel.total = pageJson.optString("total");
        }
        // 排行列表
        JSONArray listJson = dataJson.optJSONArray("rankList");
        // rankList is created only when the array has entries, so it stays null for an empty or
        // missing list; null-like items are skipped.
        if (!CommonUtils.isEmptyJsonArray(listJson)) {
            rankModel.rankList = new ArrayList<>();
            for (int i = 0; i < listJson.length(); i++) {
                JSONObject itemJson = listJson.optJSONObject(i);
                if (!CommonUtils.isNullJson(itemJson)) {
                    StarRankModel.StarRank rank = new StarRankModel.StarRank();

                    rank.userName = itemJson.optString("userName");
                    rank.count = itemJson.optString("count");
                    rank.source = itemJson.optString("source");

                    rankModel.rankList.add(rank);
                }
            }
        }
    }
}
