/*
 * Asks the recommend service for products that could be added to the cart to reach free freight,
 * and turns the reply into BaseProductInfo entries. request adds its query parameters after the
 * base call returns. hanler reads data.reco_list and stamps each product with the reply's
 * request_id. getProducts stays null until a reply with a non-empty list has been handled.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CartFreightRecommendRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null while no usable list has arrived; each handled non-empty reply replaces it with a new
     * list.
     */
    private List<BaseProductInfo> products;
    private String priceType;
    private String cartPids;

    public CartFreightRecommendRequest(Context context, String type, String pids) {
        super(context);
        priceType = type;
        cartPids = pids;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32236, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(param);
        param.put("c", "recommend");
        param.put("a", "cart-add-products-for-free-freight");
        param.put("imgSize", "h");
        param.put("priceType", priceType);
        param.put("cartPids", cartPids);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32237, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        // optJSONObject gives null when "data" is missing or not an object, so this check stops
        // parsing for both cases.
        if (data == null || JSONObject.NULL.equals(data)) {
            return;
        }
        String requestId = data.optString("request_id");
        JSONArray recoList = data.optJSONArray("reco_list");
        // An empty list also returns before the list is allocated, so callers see null rather than
        // an empty list.
        if (recoList == null || recoList.length() == 0) {
            return;
        }
        products = new ArrayList<>();
        int size = recoList.length();
        for (int i = 0; i < size; i++) {
            JSONObject object = recoList.optJSONObject(i);
            // Entries that are not objects are skipped, so the product count can be lower than
            // reco_list.length(); three entries with one plain string yield two products.
            if (object == null || JSONObject.NULL.equals(object)) {
                continue;
            }
            BaseProductInfo productsInfo = new BaseProductInfo();
            productsInfo.id = object.optString("product_id");
            productsInfo.name = object.optString("name");
            productsInfo.price = object.optString("price");
            productsInfo.image_url = object.optString("image_url");
            // All products from one reply share the same request_id, which is "" when the reply
            // has none.
            productsInfo.requestId = requestId;
            products.add(productsInfo);
        }
    }

    public final List<BaseProductInfo> getProducts() {
        return products;
    }

}
