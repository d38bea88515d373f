/*
 * Builds a request that asks the server for the products listed under one ISBN, then parses the
 * response into BaseProductInfo objects. The caller supplies the ISBN at construction and reads
 * the results through getProducts once hanler has run. request adds the action, the ISBN and an
 * image-size field to the params before passing them to the base class. hanler reads the "product"
 * array one entry at a time.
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

public final class ProductQAReviewRoute extends ApiRequest {
    /**
     * This is shared by every instance and passed to PatchProxy.proxy on each call, so a loaded
     * Robust patch can take over request or hanler.
     */
    public static ChangeQuickRedirect patchRedirect;
    private String isbn;
    private List<BaseProductInfo> products;

    public ProductQAReviewRoute(Context context, String isbn) {
        super(context);
        this.isbn = "";
        this.isbn = isbn;
        this.products = new ArrayList();
    }

    public final List<BaseProductInfo> getProducts() {
        return this.products;
    }

    @Override
    public final void request(Map<String, String> params) {
        // If the proxy reports the call as supported, a patch has handled it and none of the
        // params below are added.
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32590, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("action", "list_isbn_product");
            params.put("isbn", this.isbn);
            params.put("img_size", "b");
            // The params are filled first so that the base class sends them with the request.
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32591, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(json);
            JSONArray productsJ = json.optJSONArray("product");
            // optJSONArray returns null when "product" is missing or is not an array, and
            // JSONObject.NULL.equals(null) is true, so either case leaves products unchanged.
            if (!JSONObject.NULL.equals(productsJ)) {
                if (productsJ.length() != 0) {
                    int itemCount = productsJ.length();

                    for (int i = 0; i < itemCount; ++i) {
                        JSONObject obj = productsJ.optJSONObject(i);
                        if (!JSONObject.NULL.equals(obj)) {
                            BaseProductInfo baseProductInfo = new BaseProductInfo();
                            baseProductInfo.id = obj.optString("product_id");
                            baseProductInfo.name = obj.optString("product_name");
                            baseProductInfo.setPrice(obj.optString("sale_price"));
                            baseProductInfo.image_url = obj.optString("image_url");
                            // Each non-null entry is appended to the list made in the constructor,
                            // and the list is not cleared here, so a second response adds to the
                            // first.
                            this.products.add(baseProductInfo);
                        }
                    }

                }
            }
        }
    }
}
