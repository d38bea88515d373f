/*
 * Runs one page of a shop's product listing, sorted by the given sort type, and turns the results
 * into ProductData items plus a PageModel. request sends shop id, sort type and paging with an
 * empty category and keyword. hanler reads the products array through parseProducts and copies the
 * page counters into a new PageModel.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.product.PageModel;
import com.dangdang.buy2.shop.model.product.ProductData;
import com.dangdang.buy2.shop.floorjson.FloorDataParser;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopSearchRequest extends ApiRequest2 {
    /**
     * Appended to on every handled response, in array order.
     */
    public ArrayList<ProductData> products = new ArrayList<>();
    /**
     * Null until a response carries a page object.
     */
    public PageModel pageModel;
    private String shopId;
    private String sortType;
    private int pageNo;
    private int pageSize;
    public static ChangeQuickRedirect patchRedirect;

    public ShopSearchRequest(Context context, String shopId, String sortType, int pageNo, int pageSize) {
        super(context);
        this.shopId = shopId;
        this.sortType = sortType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 23450, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("img_size", "h");
        params.put("action", "dd_shop_search");
        params.put("dd_shop_id", shopId);
        // Category and keyword are always sent empty, so only shop id, sort type and paging vary
        // between requests.
        params.put("category_id", "");
        params.put("keyword", "");
        params.put("sort_type", sortType);
        // Paging values go out as decimal strings; pageNo 2 and pageSize 20 become "2" and "20".
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 23451, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (isNullJSONObject(json)) {
            return;
        }
        JSONArray jsonArray = json.optJSONArray("products");
        if (!isNullJSONArray(jsonArray)) {
            parseProducts(jsonArray);
        }
        JSONObject objPageModel = json.optJSONObject("page");
        if (!isNullJSONObject(objPageModel)) {
            pageModel = new PageModel();
            // Each counter falls back to 0 when its key is missing.
            pageModel.total = objPageModel.optInt("total");
            pageModel.pageCount = objPageModel.optInt("pagecount");
            pageModel.pageIndex = objPageModel.optInt("pageindex");
            pageModel.pageSize = objPageModel.optInt("pagesize");
        }
    }

    /**
     * Reads each object entry of the array into a ProductData and appends it to products, skipping
     * null entries. Missing strings become empty and is_catalog_product falls back to 0.
     */
    private void parseProducts(JSONArray jsonArray) {
        if (PatchProxy.proxy(new Object[]{jsonArray}, this, patchRedirect, false, 23452, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            ProductData productData = new ProductData();
            productData.pid = obj.optString("product_id");
            productData.productName = obj.optString("product_name");
            productData.imageUrl = obj.optString("image_url");
            productData.salePrice = obj.optString("price");
            productData.originalPrice = obj.optString("original_price");
            productData.traceId = obj.optString("trace_id");
            productData.isCatalogProduct = obj.optInt("is_catalog_product");
            // Unlike the other int field, a missing add_cart_button_enabled yields -1, so an
            // absent value differs from an explicit 0.
            productData.addCartButtonEnabled = obj.optInt("add_cart_button_enabled", -1);
            productData.addCartTips = obj.optString("add_cart_tips");
            productData.atmosphereImage180x180 = obj.optString("atmosphere_image_180x180");
            productData.atmosphereImage56x56 = obj.optString("atmosphere_image_56x56");
            // createDate is filled from the on-sale time text key.
            productData.createDate = obj.optString("onsale_time_text");
            JSONArray tags = obj.optJSONArray("product_tags");
            // Tags are added to the list the ProductData already holds.
            productData.productTags.addAll(FloorDataParser.parseProductTags(tags));
            products.add(productData);
        }
    }
}
