/*
 * Fetches one page of the user's collected shops, sending the collect type, sort type and page
 * number. Each object in the reply's "data" array becomes a NewShopCollectModel with its label
 * tags and product list. The reply's pageSize and totalCount are read before the data check, so
 * they update even when a page holds no shops. shopList is created once and appended to by every
 * hanler call, so one instance should serve one page.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.NewShopCollectModel;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收藏的店铺列表
 */
public final class ShopCollectRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;
    private int collectType;
    private int sortType;
    private int page;
    private int pageSize;
    private int totalCount;
    /**
     * Starts empty and is never null; shops are appended in the reply's order.
     */
    private List<NewShopCollectModel> shopList = new ArrayList<>();
    public ShopCollectRequest(Context context, int collectType, int sortType, int page) {
        super(context);
        this.collectType = collectType;
        this.page = page;
        this.sortType = sortType;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false,
                37559, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "collect-shop-list");
        map.put("c", "shop");
        map.put("collectType", String.valueOf(collectType));
        map.put("sortType", String.valueOf(sortType));
        map.put("page", String.valueOf(page));
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false,
                37560, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONArray jsonArray = json.optJSONArray("data");
        // Missing keys give 0 for pageSize and totalCount.
        pageSize = json.optInt("pageSize");
        totalCount = json.optInt("totalCount");
        if (isNullJSONArray(jsonArray)) {
            return;
        }
        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (isNullJSONObject(jsonObject)) {
                continue;
            }
            NewShopCollectModel model = new NewShopCollectModel();
            model.shop_name = jsonObject.optString("shop_name");
            model.shop_id = jsonObject.optString("shop_id");
            model.link_url = jsonObject.optString("link_url");
            model.shop_grade = jsonObject.optString("shop_grade");
            model.shop_logo = jsonObject.optString("shop_logo");
            model.shop_type = jsonObject.optInt("shop_type");
            // The description comes from "result_dec".
            model.shopDesc = jsonObject.optString("result_dec");
            JSONArray labelArray = jsonObject.optJSONArray("labels");
            model.productTags = parseProductTags(labelArray);
            // parseProducts returns null when "shop_products" is rejected, so productList can be
            // null.
            model.productList = parseProducts(jsonObject.optJSONArray("shop_products"));
            shopList.add(model);
        }
    }

    /**
     * 解析商品促销信息
     */
    private List<ProductTag> parseProductTags(JSONArray tagsArray) {
        // Labels arrive as plain strings. Each one becomes a ProductTag with only its name set;
        // for example, two strings give two tags in the same order.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tagsArray}, this, patchRedirect, false,
                37562, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (isNullJSONArray(tagsArray)) {
            // A missing or rejected array gives null rather than an empty list.
            return null;
        }
        List<ProductTag> productTags = new ArrayList<ProductTag>();
        int size = tagsArray.length();

        for (int j = 0; j < size; j++) {
            ProductTag tag = new ProductTag();
            tag.name = tagsArray.optString(j);
            productTags.add(tag);
        }
        return productTags;
    }

    /**
     * Unlike the recommendation parser, shop products read "img_url" and "price", and only four
     * fields are set.
     */
    private List<BaseProductInfo> parseProducts(JSONArray jsonArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonArray}, this, patchRedirect, false,
                37561, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (isNullJSONArray(jsonArray)) {
            return null;
        }
        List<BaseProductInfo> productInfos = new ArrayList<BaseProductInfo>();
        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (isNullJSONObject(jsonObject)) {
                continue;
            }
            BaseProductInfo model = new BaseProductInfo();
            model.id = jsonObject.optString("product_id");
            model.image_url = jsonObject.optString("img_url");
            model.name = jsonObject.optString("product_name");
            model.price = jsonObject.optString("price");
            productInfos.add(model);
        }
        return productInfos;
    }

    public final List<NewShopCollectModel> getShopList() {
        // Returns the internal list itself, so changes the caller makes show up here.
        return shopList;
    }

    public final int getPageSize() {
        return pageSize;
    }
}
