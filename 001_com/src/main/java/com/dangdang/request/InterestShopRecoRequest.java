/*
 * Fetches shops recommended for the user's interests and turns the reply into shop entities with
 * product lists. request lets ApiRequest run, then adds the fixed method, ref and udid keys plus
 * any extra parameters, and getGatewayUrl points the call at the personalized recommendation path.
 * hanler reads shop_list and calls parseProducts for each shop, which in turn calls
 * parseProductTags for each product. floorIdentification is written by hanler before the shop loop
 * and read by parseProducts, so the two must run in that order. getShopList returns the result,
 * which stays null until a usable shop_list arrives.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.DiscoveryGoodshoppEntity;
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
 * 兴趣用户相似商家
 */
public final class InterestShopRecoRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set through setExtraParams; when it is null, request adds nothing extra.
     */
    private Map<String, String> extraParams;
    private List<DiscoveryGoodshoppEntity> shopList;
    /**
     * Shared between hanler and parseProducts: copied onto every shop and every product parsed
     * from one reply.
     */
    private String floorIdentification;

    public InterestShopRecoRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32198, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);

        params.put("method", "interest_shop_reco");
        params.put("ref", "shop_reco");
        params.put("udid", "id");
        // Extras are put last, so they replace any of the fixed keys with the same name.
        if (extraParams != null) {
            params.putAll(extraParams);
        }
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32199, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.hanler(data);

        JSONArray listArray = data.optJSONArray("shop_list");
        // When isNullJSONArray flags the list, hanler returns before shopList is created, so
        // getShopList keeps its previous value, which is null on a fresh request.
        if (isNullJSONArray(listArray)) {
            return;
        }
        shopList = new ArrayList<>();
        int length = listArray.length();
        // The reply-level request_id is stamped on every shop entity built below.
        String requestId = data.optString("request_id");

        floorIdentification = data.optString("floor_identification");

        for (int i = 0; i < length; i++) {
            JSONObject jsItem = listArray.optJSONObject(i);
            if (isNullJSONObject(jsItem)) {
                continue;
            }

            DiscoveryGoodshoppEntity item = new DiscoveryGoodshoppEntity();

            item.shoppName = jsItem.optString("shop_name");
            item.shop_id = jsItem.optString("shop_id");
            // The ID is read twice: as a string for the shop entity and as an int for its
            // products. optInt gives 0 if the value is not numeric.
            int shopId = jsItem.optInt("shop_id");

            item.logger_for_product = floorIdentification;
            item.productList = parseProducts(jsItem.optJSONArray("items"), shopId);
            item.request_id = requestId;
            shopList.add(item);
        }
    }

    private List<BaseProductInfo> parseProducts(JSONArray array, int shop_id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array, shop_id}, this, changeQuickRedirect, false, 32200, new Class[]{JSONArray.class, int.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        if (isNullJSONArray(array)) {
            // Returns null rather than an empty list when the items array is flagged, so a shop's
            // productList can be null.
            return null;
        }
        List<BaseProductInfo> result = new ArrayList<>();
        int length = array.length();
        for (int j = 0; j < length; j++) {
            JSONObject jsItem = array.optJSONObject(j);
            if (isNullJSONObject(jsItem)) {
                continue;
            }
            BaseProductInfo product = new BaseProductInfo();

            product.id = jsItem.optString("product_id");
            product.image_url = jsItem.optString("img");
            product.name = jsItem.optString("product_name");
            product.price = jsItem.optString("sale_price_str");
            product.original_price = jsItem.optString("original_price_str");
            product.shop_info = jsItem.optString("shop_info");
            // Every product carries its parent shop's numeric ID, passed down from hanler.
            product.shop_id = shop_id;
            product.logger_for_product = floorIdentification;
            parseProductTags(product, jsItem);

            result.add(product);
        }
        return result;
    }

    private void parseProductTags(BaseProductInfo product, JSONObject jsItem) {
        if (PatchProxy.proxy(new Object[]{product, jsItem}, this, changeQuickRedirect, false, 32201, new Class[]{BaseProductInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // 商品标签
        JSONArray jsProductTags  = jsItem.optJSONArray("product_tags");
        // Tags are read only when product_tags is present; otherwise productTags is left as
        // constructed.
        if (jsProductTags != null && !JSONObject.NULL.equals(jsProductTags)) {
            product.productTags = new ArrayList<>();

            for (int j = 0; j < jsProductTags.length(); j++) {
                JSONObject jsproductTag = jsProductTags.optJSONObject(j);
                ProductTag productTag = new ProductTag();

                productTag.name = jsproductTag.optString("name");
                productTag.type = jsproductTag.optInt("type");

                product.productTags.add(productTag);
            }
        }
    }

    public final List<DiscoveryGoodshoppEntity> getShopList() {
        return shopList;
    }

    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/reco/personalized/recobymethod?";
    }
}
