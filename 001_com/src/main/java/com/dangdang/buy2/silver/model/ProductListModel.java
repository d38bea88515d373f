/*
 * Parses an e-book floor into a header and a list of product items and pairs the floor with a grid
 * loader. Each item is itself a BaseModel, so it can stand as its own floor. createPresenter and
 * parser go first through the Robust PatchProxy. Every item is marked loaded and not requested and
 * has no loader, so loadData on an item never starts a request.
 */
package com.dangdang.buy2.silver.model;

import com.dangdang.buy2.magicproduct.model.JsonParser;
import com.dangdang.buy2.silver.loader.SilverGridLoader;
import com.dangdang.buy2.silver.loader.SilverLoader;
import com.dangdang.buy2.silver.view.FloorContext;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品模型
 */
public class ProductListModel extends BaseModel implements JsonParser<BaseModel> {
    public static ChangeQuickRedirect redirect13;
    public ModelHeader header;
    /**
     * Product row built as a full floor model; its null loader keeps loadData idle even if loaded
     * were cleared.
     */
    public static class ProductItem2 extends BaseModel {
        public String productId, name, image, price, link, promoTag;
        public int index;
        public boolean last;
        public ModelHeader header;

        @Override
        public final SilverLoader createPresenter() {
            return null;
        }

        @Override
        public BaseModel parser(JSONObject toJson) {
            return null;
        }

        public ProductItem2(FloorContext context) {
            super(context);
        }
    }

    public List<ProductItem2> products;

    @Override
    public final SilverLoader createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect13, false, 20135, new Class[0], SilverLoader.class);
        if (result.isSupported) {
            return (SilverLoader) result.result;
        }
        return new SilverGridLoader();
    }

    @Override
    public BaseModel parser(JSONObject toJson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{toJson}, this, redirect13, false, 20134, new Class[]{JSONObject.class}, BaseModel.class);
        if (result.isSupported) {
            return (BaseModel) result.result;
        }
        if (toJson == null) {
            return null;
        }
        JSONObject data = toJson.optJSONObject("data");
        if (CommonUtils.isNullJson(data)) {
            return this;
        }
        JSONObject optJSONObject = data.optJSONObject("header");
        if (optJSONObject != null) {
            header = new ModelHeader();
            header.title = optJSONObject.optString("main_title");
            header.titleLink = optJSONObject.optString("main_title_link");
            header.titlePic = optJSONObject.optString("main_title_pic");
            header.subtitle = optJSONObject.optString("subtitle");
            header.subtitleLink = optJSONObject.optString("subtitle_link");
        }
        JSONArray jsonArray = data.optJSONArray("products");
        if (!CommonUtils.isEmptyJsonArray(jsonArray)) {
            products = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject ch = jsonArray.optJSONObject(i);
                // Items share this floor's context, and their constructor calls createPresenter,
                // which gives null for ProductItem2.
                ProductItem2 item = new ProductItem2(getContext());
                // Every row gets this fixed layout key instead of the floor's own key.
                item.layoutKey = "app_mysilverbells_ebook_item_L";
                item.titleStyle = titleStyle;
                // With loaded true and requested false, loadData stops at its first guard.
                item.loaded = true;
                item.requested = false;
                item.bgStyle = bgStyle;
                item.productId = ch.optString("productId");
                item.name = ch.optString("productName");
                item.image = ch.optString("productImage");
                item.price = ch.optString("salePrice");
                item.link = ch.optString("productLink");
                // index is read from the answer, not taken from the loop counter; a missing value
                // gives 0.
                item.index = ch.optInt("index");
                item.promoTag = ch.optString("promoTag");
                // Only the item at the final array index is flagged; with 4 products, that is
                // index 3.
                item.last = i == jsonArray.length() - 1;
                // Every item points to the same header object this floor holds after the header
                // step.
                item.header = header;
                products.add(item);
            }
        }
        return this;
    }

    public ProductListModel(FloorContext context) {
        super(context);
    }
}
