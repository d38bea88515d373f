/*
 * Requests a recommended goods stream for searches with few or no results and turns the reply into
 * GuessLikeItem cards. The lessResult flag picks the mode: it chooses the action name, the
 * parameters that request sends and which response array hanler reads. setKeywordAndPage switches
 * to the few-results mode, while setKeywordCityCategory fills the no-result inputs without
 * touching the flag. hanler writes the heart request ID onto the shared LegendDataSource before
 * building items, because addRecommendItems reads it back to build each trace.
 */
package com.dangdang.buy2.legend.search;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legend.bean.GuessLikeItem;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.ItemJsonHelper;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索无结果/少结果时推荐商品流
 */
public final class RecommendGoodsRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;

    private String keyword;

    private int pageCount;

    // 是否是少结果
    private boolean lessResult;

    // 无结果时的城市
    private String city;

    // 无结果时的品类Id
    private String categoryId;

    // 用户搜索的全局数据
    private LegendDataSource searchState;

    public void setSearchState(LegendDataSource searchState) {
        this.searchState = searchState;
    }

    public void setLessResult(final boolean less) {
        this.lessResult = less;
    }

    public boolean isLessResult() {
        return lessResult;
    }

    public RecommendGoodsRequest(Context context) {
        super(context);
    }

    /**
     * Also forces lessResult to true, so calling this selects the few-results action with keywords
     * and pagecount.
     */
    public void setKeywordAndPage(String keyword, int page) {
        this.keyword = keyword;
        this.pageCount = page;
        this.lessResult = true;
    }

    /**
     * Leaves lessResult as it is; it stays false unless set, which selects the no-result action
     * with city and cid.
     */
    public void setKeywordCityCategory(String keyword, String city, String category) {
        this.keyword = keyword;
        this.categoryId = category;
        this.city = city;
    }

    private List<GuessLikeItem> recommendItems;

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 17343, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("action", lessResult ? "search_less_result" : "search_none_result");

        params.put("img_size", "h");
        params.put("scene", "search");

        if (lessResult) {
            if (!TextUtils.isEmpty(keyword)) {
                // If encoding throws, the empty string is sent as keywords.
                String encode = "";
                try {
                    encode = URLEncoder.encode(keyword, "UTF-8");
                } catch (IOException e) {

                }
                params.put("keywords", encode);
            }
            // The page number goes as a string, e.g. page 3 gives "3".
            params.put("pagecount", "" + pageCount);
        } else {
            params.put("city", city);
            params.put("cid", categoryId);

            if (!TextUtils.isEmpty(keyword)) {
                String encode = "";
                try {
                    encode = URLEncoder.encode(keyword, "UTF-8");
                } catch (IOException e) {

                }
                // The no-result mode sends the encoded word under keyword, singular, while the
                // few-results mode uses keywords.
                params.put("keyword", encode);
            }
        }
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 17344, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);

        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return;
        }

        // searchState must be set before a response with data arrives; its heartRequestId is
        // written first so that the traces built below can use it.
        searchState.heartRequestId = data.optString("heart_request_id");
        if (lessResult) {
            addRecommendItems(data.optJSONArray("neighbor_goods"));
        } else {
            addRecommendItems(data.optJSONArray("guess_fav"));
        }
    }

    private void addRecommendItems(JSONArray array) {
        if (PatchProxy.proxy(new Object[]{array}, this, patchRedirect, false, 17345, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils.isEmpty(array)) {
            return;
        }

        // recommendItems is replaced only for a non-empty array; otherwise the previous list, or
        // null, stays for getRecommendItems.
        recommendItems = new ArrayList<>(array.length());

        // Two shared option objects alternate: items at even indexes get the enabled one and items
        // at odd indexes get the disabled one.
        FloorItem.Options boxLeft = FloorItem.Options.obtain().setEnabled(true);
        FloorItem.Options boxRight = FloorItem.Options.obtain().setEnabled(false);

        for (int i = 0; i < array.length(); i++) {
            JSONObject guessItem = array.optJSONObject(i);

            if (StringUtils.isEmpty(guessItem)) {
                continue;
            }

            FloorItem floorItem = new FloorItem();
            GuessLikeItem item = new GuessLikeItem(floorItem);

            // position is the index in the response array, so skipped empty entries leave gaps,
            // e.g. 0, 2, 3.
            item.position = i;
            floorItem.imageUrl = guessItem.optString("image_url");

            floorItem.name = guessItem.optString("name");
            floorItem.extra = ItemJsonHelper.parseExtra(guessItem);
            floorItem.price = guessItem.optString("price");
            // A missing or non-numeric product_id becomes 0 through optLong, giving "0".
            floorItem.productId = String.valueOf(guessItem.optLong("product_id"));
            floorItem.flag = "0";
            floorItem.adId = guessItem.optString("ad_id");
            floorItem.callbackUrl = guessItem.optString("callback_url");

            if (i % 2 == 0) {
                floorItem.options = boxLeft;
            } else {
                floorItem.options = boxRight;
            }
            String isAd;
            if (StringUtils.isBlank(floorItem.callbackUrl)) {
                isAd = "#isAd=0";
            } else {
                isAd = "#isAd=1";
            }
            // With a heart request ID the trace is the prefix plus pid, the 1-based position, the
            // search key and the ad flag, e.g. index 0 gives #position=1; without one the trace is
            // just #isAd=0 or #isAd=1.
            if (searchState != null) {
                if (!StringUtils.isBlank(searchState.heartRequestId)) {
                    floorItem.trace = searchState.getTracePrefix() + "#pid=" + floorItem.productId + "#position=" + (i + 1) + "#search_key=" + searchState.getSearchKey() + isAd;
                } else {
                    floorItem.trace = isAd;
                }
            }
            recommendItems.add(item);
        }
    }

    public List<GuessLikeItem> getRecommendItems() {
        return recommendItems;
    }
}
