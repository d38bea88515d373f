/*
 * Fetches the guess-you-like channel menus and turns the reply into mall entities, each a titled
 * list of products. request runs the base class first, then adds the fixed method and ref keys and
 * any extra parameters, and getGatewayUrl sends the call to the personalized recommendation path.
 * hanler walks reco_menu and calls parseProducts for each menu's items, which calls
 * parseProductTags for each product. floorIdentification is set in hanler before the loop and read
 * inside parseProducts, so that order matters. getMallEntities and getFloorIdentification expose
 * the results.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ExclusiveMallEntity;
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
 * 猜你喜欢的频道请求
 */
public final class LikeMallProductsRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional; when it is null, request sends only the fixed keys.
     */
    private Map<String, String> extraParams;
    /**
     * Stays null until a reply with a usable reco_menu arrives, then is replaced by a new list on
     * each such reply.
     */
    private List<ExclusiveMallEntity> mallEntities;
    private String floorIdentification;

    public LikeMallProductsRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32204, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);

        params.put("method", "index_ulikeproducts");
        params.put("ref", "like_mall");
        // Put after the fixed keys, so an extra method or ref entry overrides them.
        if (extraParams != null) {
            params.putAll(extraParams);
        }
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32205, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.hanler(data);

        JSONArray menuArray = data.optJSONArray("reco_menu");
        // A flagged menu array returns early, leaving mallEntities and floorIdentification from
        // any earlier reply unchanged.
        if (isNullJSONArray(menuArray)) {
            return;
        }
        mallEntities = new ArrayList<>();
        int length = menuArray.length();

        floorIdentification = data.optString("floor_identification");

        for (int i = 0; i < length; i++) {
            JSONObject jsItem = menuArray.optJSONObject(i);
            if (isNullJSONObject(jsItem)) {
                continue;
            }

            ExclusiveMallEntity item = new ExclusiveMallEntity();

            item.title = jsItem.optString("menu");
            // The menu title is passed down so every product records which menu it came from as
            // mainTitle.
            item.productList = parseProducts(jsItem.optJSONArray("items"), item.title);

            mallEntities.add(item);
        }
    }

    private List<BaseProductInfo> parseProducts(JSONArray array, String mainTitle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array, mainTitle}, this, changeQuickRedirect, false, 32206, new Class[]{JSONArray.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        if (isNullJSONArray(array)) {
            // Returns null, not an empty list, so a menu's productList may be null.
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
            // Unlike the shop recommendation request, this reply also carries a discount string
            // for each product.
            product.discount_str = jsItem.optString("discount_str");
            product.logger_for_product = floorIdentification;
            product.mainTitle = mainTitle;

            parseProductTags(product, jsItem);
            result.add(product);
        }
        return result;
    }

    private void parseProductTags(BaseProductInfo product, JSONObject jsItem) {
        if (PatchProxy.proxy(new Object[]{product, jsItem}, this, changeQuickRedirect, false, 32207, new Class[]{BaseProductInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // 商品标签
        JSONArray jsProductTags  = jsItem.optJSONArray("promo_label");
        // Tags come from promo_label with capitalised Label_name and Tag_type keys; when
        // promo_label is absent, productTags keeps its constructed value.
        if (jsProductTags != null && !JSONObject.NULL.equals(jsProductTags)) {
            product.productTags = new ArrayList<>();

            for (int j = 0; j < jsProductTags.length(); j++) {
                JSONObject jsproductTag = jsProductTags.optJSONObject(j);
                ProductTag productTag = new ProductTag();

                productTag.name = jsproductTag.optString("Label_name");
                productTag.type = jsproductTag.optInt("Tag_type");

                product.productTags.add(productTag);
            }
        }
    }

    public final List<ExclusiveMallEntity> getMallEntities() {
        return mallEntities;
    }

    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * Returns the value from the last reply that had a usable reco_menu, or null before that.
     */
    public final String getFloorIdentification() {
        return floorIdentification;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/reco/personalized/recobymethod?";
    }
}
