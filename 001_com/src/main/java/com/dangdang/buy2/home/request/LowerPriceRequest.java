/*
 * Fetches price-drop products with c=recommend and a=product-lower-price, sending the user's
 * stored location, and wraps the returned data array in a ProductList. hanler builds one
 * BaseProductInfo per object in the array. Callers read the result through getProductList, which
 * stays null until a reply with a data array arrives.
 */
package com.dangdang.buy2.home.request;

import android.content.Context;

import com.dangdang.buy2.index.model.ProductList;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 降价商品请求
 */
public final class LowerPriceRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProductList productList;

    public LowerPriceRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 11903, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "recommend");
        params.put("a", "product-lower-price");
        // Adds the stored location fields from LocationPrefs to the same map, after the base
        // parameters and the two action keys.
        LocationPrefs.addLocationParams(mContext, params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 11904, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONArray jarray = json.optJSONArray("data");
        // Without a data array, productList keeps its previous value.
        if (isNullJson(jarray)) {
            return;
        }
        productList = new ProductList();
        // The same constant status is set on every successful parse.
        productList.status = 2;
        productList.products = parseProducts(jarray);
    }

    private List<BaseProductInfo> parseProducts(JSONArray array) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 11905, new Class[]{JSONArray.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Null for a null-like array; non-object entries are skipped. Each JSON key fills one
        // field, for example tips becomes discount_str and product_link becomes linkUrl.
        List<BaseProductInfo> list = null;
        if (!isNullJson(array)) {
            list = new ArrayList<>();
            int len = array.length();
            for (int i = 0; i < len; i++) {
                JSONObject item = array.optJSONObject(i);
                if (isNullJson(item)) {
                    continue;
                }
                BaseProductInfo product = new BaseProductInfo();
                product.linkUrl = item.optString("product_link");
                product.name = item.optString("product_name");
                product.image_url = item.optString("product_img");
                product.price = item.optString("product_price");
                product.discount_str = item.optString("tips");
                product.id = item.optString("product_id");
                list.add(product);
            }
        }
        return list;
    }

    public ProductList getProductList() {
        return productList;
    }
}
