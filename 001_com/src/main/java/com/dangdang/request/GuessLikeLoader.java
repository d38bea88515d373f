/*
 * Loads the products bought together with one product, plus promoted items, for a single product
 * id. request asks for the list of that product with large images. hanler turns each element of
 * the products array into a BaseProductInfo tagged with the reco_title string and appends it to
 * the list returned by getProducts.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.R;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述:买了还买及广告商品
 *
 */
public final class GuessLikeLoader extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String productId = "";// 产品id
    private ArrayList<BaseProductInfo> products;// 产品集合
    private String recoTitle = "";

    public GuessLikeLoader(Context context, String productId) {
        super(context);
        // The logger label is read once from resources here, so every product from this request
        // carries the same text.
        recoTitle = context.getResources().getString(R.string.reco_title);
        this.productId = productId;
        products = new ArrayList<BaseProductInfo>();
    }

    public ArrayList<BaseProductInfo> getProducts() {
        return products;
    }

    @Override
    public void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 32406, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        paramsMap.put("action", "get_product_alsobuy_and_adlist");
        paramsMap.put("img_size", "b");
        paramsMap.put("product_id", productId);
        super.request(paramsMap);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 32407, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(jsonObject);
        JSONArray jsonArray = jsonObject.optJSONArray("products");
        // JSONObject.NULL.equals is true for null, so a missing array returns early just like an
        // empty one.
        if (JSONObject.NULL.equals(jsonArray) || jsonArray.length() == 0)
            return;
        JSONObject json = null;
        BaseProductInfo product = null;
        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            json = jsonArray.optJSONObject(i);
            product = new BaseProductInfo();
            product.id = json.optString("product_id");
            product.name = json.optString("name");
            product.image_url = json.optString("image_url");
            // Price goes through setPrice rather than a field, while ad_id and callback_url fill
            // the advertising fields, which are empty when absent.
            product.setPrice(json.optString("price"));
            product.adv_id = json.optString("ad_id");
            product.adv_url = json.optString("callback_url");
            product.logger_for_product = recoTitle;
            products.add(product);
        }
    }
}
