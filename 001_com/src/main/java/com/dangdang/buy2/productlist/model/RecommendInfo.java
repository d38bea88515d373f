/*
 * Fills a recommendation block from a JSON object: a link, a title and a list of recommended
 * products, each copied field by field from the "reco_product" array. parser is the IParser entry
 * point and only delegates to parseJson2, which changes this same instance and returns it.
 */
package com.dangdang.buy2.productlist.model;

import com.dangdang.buy2.magicproduct.model.IParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendInfo extends BaseProductInfo implements IParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String linkUrl;
    public String title;
    /**
     * Stays null after parsing when the JSON has no non-empty "reco_product" array, because
     * parseJson2 creates the list only after that check.
     */
    public List<RecommendProduct2> recommendProducts;
    public boolean showMore;

    public RecommendInfo() {
    }

    public Object parser(JSONObject jsonObject) {
        return this.parseJson2(jsonObject);
    }

    public final RecommendInfo parseJson2(JSONObject object) {
        // When an installed patch handles this method, its result replaces the whole parse below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 21363, new Class[]{JSONObject.class}, RecommendInfo.class);
        if (result.isSupported) {
            return (RecommendInfo) result.result;
        } else {
            // optString yields "" for a missing key, so linkUrl and title are set even when the
            // object lacks them. The object itself must not be null.
            this.linkUrl = object.optString("link_url");
            this.title = object.optString("title");
            JSONArray recommendProductArray = object.optJSONArray("reco_product");
            if (StringUtils.isEmptyArray(recommendProductArray)) {
                // This early return leaves recommendProducts and model_type as they were.
                return this;
            } else {
                this.recommendProducts = new ArrayList<>();

                for (int i = 0; i < recommendProductArray.length(); ++i) {
                    JSONObject item = recommendProductArray.optJSONObject(i);
                    // Empty entries are skipped, so a three-item array whose middle entry is empty
                    // yields a list of two.
                    if (StringUtils.isEmptyObject(item)) {
                        continue;
                    }
                    RecommendProduct2 recommendProduct = new RecommendProduct2();
                    recommendProduct.mediaIcon = item.optString("media_icon");
                    recommendProduct.salePrice = item.optString("dd_sale_price");
                    recommendProduct.linkUrl = item.optString("link_url");
                    recommendProduct.traceId = item.optString("trace_id");
                    recommendProduct.productName = item.optString("product_name");
                    recommendProducts.add(recommendProduct);
                }
                // Set whenever the array was non-empty, even if every entry was skipped and the
                // list ended up empty.
                this.model_type = 3;
                return this;
            }
        }
    }

    public static class RecommendProduct2 {
        public String mediaIcon;
        public String productName;
        public String salePrice;
        public String linkUrl;
        public String traceId;
    }
}
