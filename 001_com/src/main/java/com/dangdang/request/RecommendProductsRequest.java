/*
 * Requests new-product recommendations grouped into menus. Each "reco_menu" entry becomes a
 * NewProductFirstStartEntity, whose product list is parsed from the entry's "items". Every product
 * is stamped with the reply's floor identification and its menu title, and carries its promo
 * labels. setExtraParams must be called before request to take effect. getMenuEntities returns
 * null until hanler accepts a menu array.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.NewProductFirstStartEntity;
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
 * 获取推荐商品列表
 */
public final class RecommendProductsRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;
    private List<NewProductFirstStartEntity> menuEntities;
    /**
     * 额外的请求参数。
     */
    private Map<String, String> extraParams;

    private String floorIdentification;

    public RecommendProductsRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 37571, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base request runs before the fixed keys are put here. The extra parameters are put
        // after the fixed keys, so an extra "method", "ref" or "udid" replaces the fixed value.
        super.request(map);
        map.put("method", "new_products_reco");
        map.put("ref", "new_product_list");
        // The value sent is the literal "id".
        map.put("udid", "id");

        if (extraParams != null) {
            map.putAll(extraParams);
        }
    }

    @Override
    public final void hanler(JSONObject dataJson) {
        if (PatchProxy.proxy(new Object[]{dataJson}, this, patchRedirect, false, 37572, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(dataJson);
        JSONArray jsonArray = dataJson.optJSONArray("reco_menu");
        if (isNullJSONArray(jsonArray)) {
            return;
        }
        // Each accepted reply replaces the previous menu list rather than adding to it.
        menuEntities = new ArrayList<NewProductFirstStartEntity>();
        int size = jsonArray.length();
        // Read before the loop so that parseProducts can stamp every product with it.
        floorIdentification = dataJson.optString("floor_identification");
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (isNullJSONObject(jsonObject)) {
                continue;
            }
            NewProductFirstStartEntity entity = new NewProductFirstStartEntity();
            entity.title = jsonObject.optString("menu");
            JSONArray items = jsonObject.optJSONArray("items");
            // parseProducts returns null for a missing or rejected "items" array, so productList
            // can be null.
            entity.productList = parseProducts(items, entity.title);
            menuEntities.add(entity);
        }
    }

    /**
     * Builds one BaseProductInfo per object in the array, in order. It uses floorIdentification,
     * so it has to run after hanler has set that field.
     */
    private List<BaseProductInfo> parseProducts(JSONArray jsonArray, String mainTitle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonArray, mainTitle}, this, patchRedirect, false, 37573, new Class[]{JSONArray.class, String.class}, List.class);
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
            model.image_url = jsonObject.optString("img");
            model.name = jsonObject.optString("product_name");
            model.price = jsonObject.optString("sale_price_str");
            model.authorname = jsonObject.optString("author_name");
            model.pubtime = jsonObject.optString("pubtime_cn");
            model.pubname = jsonObject.optString("pubname");
            model.subtitle = jsonObject.optString("sub_title");
            model.shop_name = jsonObject.optString("shop_name");
            model.logger_for_product = floorIdentification;
            model.mainTitle = mainTitle;
            parseProductTags(model, jsonObject);
            productInfos.add(model);
        }
        return productInfos;
    }

    private void parseProductTags(BaseProductInfo model, JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{model, jsonObject}, this, patchRedirect, false, 37574, new Class[]{BaseProductInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray tagsArray = jsonObject.optJSONArray("promo_label");
        // A missing label array leaves model.productTags as it was.
        if (tagsArray == null || JSONObject.NULL.equals(tagsArray)) {
            return;
        }
        // One ProductTag is added per array entry, in the reply's order.
        model.productTags = new ArrayList<ProductTag>();
        for (int i = 0; i < tagsArray.length(); i++) {
            JSONObject tagObj = tagsArray.optJSONObject(i);
            ProductTag tag = new ProductTag();
            tag.name = tagObj.optString("Label_name");
            tag.type = tagObj.optInt("Tag_type");
            model.productTags.add(tag);
        }
    }

    public final List<NewProductFirstStartEntity> getMenuEntities() {
        return menuEntities;
    }

    /**
     * 设置额外的请求参数。
     */
    public final void setExtraParams(Map<String, String> params) {
        // The map is kept by reference and read at the next request call, so later changes to it
        // still apply.
        extraParams = params;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        // The path is the same for every call; the map is not consulted.
        return "/reco/personalized/recobymethod?";
    }
}
