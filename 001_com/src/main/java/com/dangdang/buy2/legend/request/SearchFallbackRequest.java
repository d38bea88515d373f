/*
 * Asks for fallback products when a search returns few or no results. The caller configures one
 * mode first: less-result sends the encoded keyword and page count, no-result sends city, category
 * and encoded keyword. hanler stores the heart request id on the shared LegendState and parses
 * neighbor_goods or guess_fav into ProductViewItems, each tagged with trace text built from that
 * state. setSearchState must be called before hanler runs, since hanler writes to the state
 * directly.
 */
package com.dangdang.buy2.legend.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.buy2.legend.data.ProductViewItem;
import com.dangdang.buy2.legend.filter2.LegendState;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.ProductTagParser;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchFallbackRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private List<ProductViewItem> products;
    private String categoryId;
    private LegendState searchState;
    private String cityId;
    private boolean lessResultMode;
    private String keyword;
    /**
     * Sent as pagecount only in less-result mode.
     */
    private int pageCount;

    public final void setSearchState(LegendState legendState) {
        this.searchState = legendState;
    }

    public final void setLessResultMode(boolean lessResultMode) {
        this.lessResultMode = lessResultMode;
    }

    public final boolean isLessResultMode() {
        return this.lessResultMode;
    }

    public SearchFallbackRequest(Context context) {
        super(context);
    }

    public final void configureLessResult(String keyword, int pageCount) {
        this.keyword = keyword;
        this.pageCount = pageCount;
        this.lessResultMode = true;
    }

    /**
     * Does not reset lessResultMode; a request previously set to less-result stays in that mode
     * unless setLessResultMode(false) is called.
     */
    public final void configureNoResult(String keyword, String cityId, String categoryId) {
        this.keyword = keyword;
        this.categoryId = categoryId;
        this.cityId = cityId;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 14162, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        map.put("action", this.lessResultMode ? "search_less_result" : "search_none_result");
        map.put("img_size", "h");
        map.put("scene", "search");
        if (this.lessResultMode) {
            if (!TextUtils.isEmpty(this.keyword)) {
                String encoded = "";
                try {
                    // If encoding throws, the keyword is sent as an empty string; an empty keyword
                    // is not sent at all.
                    encoded = URLEncoder.encode(this.keyword, "UTF-8");
                } catch (IOException e) {
                }
                map.put("keywords", encoded);
            }
            map.put("pagecount", this.pageCount + "");
            return;
        }
        // No-result mode sends the keyword under the name keyword, while less-result mode uses
        // keywords.
        map.put("city", this.cityId);
        map.put("cid", this.categoryId);
        if (!TextUtils.isEmpty(this.keyword)) {
            String encodedKeyword = "";
            try {
                encodedKeyword = URLEncoder.encode(this.keyword, "UTF-8");
            } catch (IOException e2) {
            }
            map.put("keyword", encodedKeyword);
        }
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 14163, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        JSONObject data = response.optJSONObject("data");
        if (data != null) {
            // Stored before parsing because parseProducts reads heartRequestId to choose which
            // trace text to build.
            this.searchState.heartRequestId = data.optString("heart_request_id");
            if (this.lessResultMode) {
                parseProducts(data.optJSONArray("neighbor_goods"));
            } else {
                parseProducts(data.optJSONArray("guess_fav"));
            }
        }
    }

    private void parseProducts(JSONArray productArray) {
        // An empty or absent array leaves products as it was, which is null if nothing was parsed
        // before.
        if (!PatchProxy.proxy(new Object[]{productArray}, this, patchRedirect, false, 14164, new Class[]{JSONArray.class}, Void.TYPE).isSupported && !CommonUtils.isEmptyJsonArray(productArray)) {
            this.products = new ArrayList(productArray.length());
            // Two option objects are shared by all items: even indexes get enabled and odd indexes
            // get disabled, so index 0 is enabled, 1 disabled, 2 enabled.
            FloorItem.Options enabled = FloorItem.Options.obtain().setEnabled(true);
            FloorItem.Options disabled = FloorItem.Options.obtain().setEnabled(false);
            for (int i = 0; i < productArray.length(); i++) {
                JSONObject productJson = productArray.optJSONObject(i);
                if (!CommonUtils.isNullJson(productJson)) {
                    FloorItem floorModel = new FloorItem();
                    ProductViewItem productViewItem = new ProductViewItem(floorModel);
                    // position keeps the raw array index, so skipped null entries leave gaps in
                    // the positions.
                    productViewItem.position = i;
                    floorModel.tagName = productJson.optString("image_url");
                    floorModel.name = productJson.optString("name");
                    floorModel.tags = ProductTagParser.parseProductTags(productJson);
                    floorModel.price = productJson.optString("price");
                    // optLong yields 0 for a missing or non-numeric id, which gives productId "0".
                    floorModel.productId = String.valueOf(productJson.optLong("product_id"));
                    floorModel.level = "0";
                    floorModel.note = productJson.optString("ad_id");
                    floorModel.link = productJson.optString("callback_url");
                    // items alternate between the two layouts
                    if (i % 2 == 0) {
                        floorModel.options = enabled;
                    } else {
                        floorModel.options = disabled;
                    }
                    // isAd=1 only when callback_url is non-empty.
                    String adFlag = CommonUtils.isEmptyString(floorModel.link) ? "#isAd=0" : "#isAd=1";
                    if (this.searchState != null) {
                        if (!CommonUtils.isEmptyString(this.searchState.heartRequestId)) {
                            StringBuilder stringBuilder = new StringBuilder();
                            // Example: trace info T, product 42 at index 0 and keyword k with no
                            // callback URL give T#pid=42#position=1#search_key=k#isAd=0, so
                            // positions are 1-based. Without a heart request id only the ad flag
                            // is kept, and without a search state no track params are set.
                            stringBuilder.append(this.searchState.getTraceInfo()).append("#pid=").append(floorModel.productId).append("#position=").append(i + 1);
                            stringBuilder.append("#search_key=").append(this.searchState.getKeyword()).append(adFlag);
                            floorModel.defaultTrackParams = stringBuilder.toString();
                        } else {
                            floorModel.defaultTrackParams = adFlag;
                        }
                    }
                    this.products.add(productViewItem);
                }
            }
        }
    }

    public final List<ProductViewItem> getProducts() {
        return this.products;
    }
}
