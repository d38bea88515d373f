/*
 * Requests lower-price product recommendations and packs the reply into a single ProductGroup of
 * BaseProductInfo entries. request adds two fixed keys and the stored location ids to the base
 * query. hanler builds the group only when the data array passes isNullJson, so getLowerPriceData
 * returns null until such a reply arrives. The product-list step inside hanler has its own patch
 * hook, which lets a patch supply just the list while the group setup still runs.
 */
package com.dangdang.buy2.home.floor2;

import android.content.Context;

import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductLowerPriceRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * A new group replaces this on each non-empty reply. If a later reply's data fails isNullJson,
     * the group from the earlier reply is kept.
     */
    private ProductGroup lowerPriceData;

    public ProductLowerPriceRequest(Context context) {
        super(context);
    }

    @Override // com.dangdang.request.ApiRequest2
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 14386, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            map.put("c", "recommend");
            map.put("a", "product-lower-price");
            // ProvinceStore writes the location ids into the same map after the fixed keys.
            ProvinceStore.putLocationIds(this.mContext, map);
        }
    }

    @Override // com.dangdang.request.ApiRequest2
    public final void hanler(JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14387, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(json);
            JSONArray data = json.optJSONArray("data");
            if (!isNullJson(data)) {
                this.lowerPriceData = new ProductGroup();
                this.lowerPriceData.status = 2;
                ProductGroup productGroup = this.lowerPriceData;
                // Product list parsing, patchable on its own
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 14388, new Class[]{JSONArray.class}, List.class);
                List products;
                if (proxyResult.isSupported) {
                    // A patch result is cast straight to List and stored as the group's products
                    // without further checks.
                    products = (List) proxyResult.result;
                } else if (isNullJson(data)) {
                    products = null;
                } else {
                    // Each object entry becomes one BaseProductInfo, and keys missing from the
                    // entry become empty strings through optString. For example, product_price
                    // "9.90" lands in price, and tips lands in discount_str. Entries failing
                    // isNullJson are dropped.
                    products = new ArrayList<>();
                    int length = data.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject itemJson = data.optJSONObject(i);
                        if (!isNullJson(itemJson)) {
                            BaseProductInfo baseProductInfo = new BaseProductInfo();
                            baseProductInfo.linkUrl = itemJson.optString("product_link");
                            baseProductInfo.name = itemJson.optString("product_name");
                            baseProductInfo.image_url = itemJson.optString("product_img");
                            baseProductInfo.price = itemJson.optString("product_price");
                            baseProductInfo.discount_str = itemJson.optString("tips");
                            baseProductInfo.id = itemJson.optString("product_id");
                            products.add(baseProductInfo);
                        }
                    }
                }
                // The group object is created and given its status before the list exists, so
                // products is only assigned here at the end.
                productGroup.products = products;
            }
        }
    }

    public final ProductGroup getLowerPriceData() {
        return this.lowerPriceData;
    }
}
