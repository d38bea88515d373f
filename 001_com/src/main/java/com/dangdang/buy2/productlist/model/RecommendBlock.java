/*
 * Recommendation block that is also a product entry, so it can sit in the same product lists the
 * presenter arranges. fillFromJson reads the link, title and reco_product array from a JSON object
 * into RecommendItem entries, and parser is the JsonParser entry point that delegates to it. The
 * presenter tells blocks apart from plain products with instanceof and gives each block a row of
 * its own.
 */
package com.dangdang.buy2.productlist.model;

import com.dangdang.buy2.magicproduct.model.JsonParser;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendBlock extends BaseProductInfo implements JsonParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String linkUrl;
    public String title;
    public List<RecommendItem> items;
    public boolean hasExtra;

    public static class RecommendItem {
        public String mediaIcon;
        public String salePrice;
        public String linkUrl;
        public String traceId;
        public String productName;
    }

    @Override
    public Object parser(JSONObject jsonObject) {
        return fillFromJson(jsonObject);
    }

    public final RecommendBlock fillFromJson(JSONObject json) {
        // When PatchProxy reports the call handled, its result is returned in place of the parse.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 18026, new Class[]{JSONObject.class}, RecommendBlock.class);
        if (result.isSupported) {
            return (RecommendBlock) result.result;
        }
        this.linkUrl = json.optString("link_url");
        this.title = json.optString("title");
        JSONArray recoProducts = json.optJSONArray("reco_product");
        // With no recommended products, items and model_type are left untouched, so only the link
        // and title change.
        if (CommonUtils.isEmptyJsonArray(recoProducts)) {
            return this;
        }
        this.items = new ArrayList<>();
        for (int i = 0; i < recoProducts.length(); i++) {
            JSONObject recoProduct = recoProducts.optJSONObject(i);
            // Entries that CommonUtils.isNullJson flags are skipped, so items can be shorter than
            // the array.
            if (!CommonUtils.isNullJson(recoProduct)) {
                RecommendItem item = new RecommendItem();
                item.mediaIcon = recoProduct.optString("media_icon");
                item.salePrice = recoProduct.optString("dd_sale_price");
                item.linkUrl = recoProduct.optString("link_url");
                item.traceId = recoProduct.optString("trace_id");
                item.productName = recoProduct.optString("product_name");
                this.items.add(item);
            }
        }
        // Set only after a non-empty array was read.
        this.model_type = 3;
        return this;
    }
}
