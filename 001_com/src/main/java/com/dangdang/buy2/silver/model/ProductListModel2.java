/*
 * Parses a discount floor into a header and plain product entries, pairs it with a tab loader, and
 * binds the whole floor as a single ItemSilverProductVH item. createPresenter and parser first try
 * the Robust PatchProxy. Each entry copies layoutKey and bgStyle at parse time, so later changes
 * to those floor fields do not reach entries already built.
 */
package com.dangdang.buy2.silver.model;

import com.dangdang.buy2.silver.loader.SilverLoader;
import com.dangdang.buy2.silver.loader.SilverTabLoader;
import com.dangdang.buy2.silver.view.FloorContext;
import com.dangdang.buy2.silver.vh.ItemSilverProductVH;
import com.dangdang.business.vh.common.ItemBinder;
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
public class ProductListModel2 extends BaseModel implements ItemBinder {
    public static ChangeQuickRedirect redirect14;
    public ModelHeader header;
    /**
     * Plain data row whose layout and style hold the floor's layoutKey and bgStyle from the time
     * it was parsed.
     */
    public static class ProductEntry {
        public String productId, productName, productImage, productLink;
        /**
         * Prices and the silver amount needed stay as strings, exactly as the answer gives them; a
         * missing key gives an empty string.
         */
        public String originalPrice, salePrice, needSilverBell;
        public String layout, style;
    }
    public List<ProductEntry> products;

    @Override
    public final SilverLoader createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect14, false, 20139, new Class[0], SilverLoader.class);
        if (result.isSupported) {
            return (SilverLoader) result.result;
        }
        return new SilverTabLoader();
    }

    @Override
    public BaseModel parser(JSONObject toJson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{toJson}, this, redirect14, false, 20140, new Class[]{JSONObject.class}, BaseModel.class);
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
        // Only a null header is skipped, so an empty object still yields a header with empty
        // fields.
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
            // Rebuilt on each parse that finds products; an empty or absent array keeps the old
            // list.
            products = new ArrayList<ProductEntry>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject ch = jsonArray.optJSONObject(i);
                ProductEntry item = new ProductEntry();
                item.productId = ch.optString("productId");
                item.productName = ch.optString("productName");
                item.productImage = ch.optString("productImage");
                item.salePrice = ch.optString("salePrice");
                item.productLink = ch.optString("productLink");
                item.originalPrice = ch.optString("originalPrice");
                item.needSilverBell = ch.optString("needSilverBell");
                item.layout = layoutKey;
                item.style = bgStyle;
                products.add(item);
            }
        }
        return this;
    }

    @Override
    public Class<?> bindVHClass(int position) {
        return ItemSilverProductVH.class;
    }

    @Override
    public Object bindModel(int position, Object model) {
        return this;
    }

    @Override
    public int getItemType(int position, Object data) {
        return 0;
    }

    public ProductListModel2(FloorContext context) {
        super(context);
    }
}
