/*
 * Fetches product details for a shop from a list of product ids and collects them in products.
 * request adds the ids, shop id, a fixed action and an image size before handing the map to the
 * base class. hanler walks the data array and turns each object entry into a DDProductItem through
 * FloorDataParser.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.floor.item.DDProductItem;
import com.dangdang.buy2.shop.floorjson.FloorDataParser;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopProductsRequest extends ApiRequest2 {
    private String productIds;
    private String shopId;
    /**
     * Kept in response order; each handled response appends, and entries that are not objects are
     * skipped.
     */
    public ArrayList<DDProductItem> products = new ArrayList<>();
    public static ChangeQuickRedirect patchRedirect;

    public ShopProductsRequest(Context context, String shopId, String productIds) {
        super(context);
        this.productIds = productIds;
        this.shopId = shopId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 23448, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "dd_shop_products");
        // The ids string is sent exactly as passed to the constructor, with no splitting or
        // checking.
        params.put("product_ids", productIds);
        params.put("dd_shop_id", shopId);
        params.put("img_size", "e");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 23449, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (isNullJSONObject(json)) {
            return;
        }
        // Without a usable data array, products is left as it was.
        JSONArray jsonArray = json.optJSONArray("data");
        if (!isNullJSONArray(jsonArray)) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                if (!isNullJSONObject(obj)) {
                    products.add(FloorDataParser.parseDDProduct(obj));
                }
            }
        }
    }
}
