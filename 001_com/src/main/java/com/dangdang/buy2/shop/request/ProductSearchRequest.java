/*
 * Searches one shop's products for a promotion, one page of ten at a time, and parses the product
 * list and paging data. setPromoType must be called before the request is built, because request
 * picks the promotion parameter from it. hanler fills the public productList and pageModel fields,
 * through parseProducts for the list; each stays null when the response lacks it. There is no
 * gateway override, so the base class chooses the endpoint.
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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductSearchRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    public PageModel pageModel;
    public List<ProductData> productList;
    private int pageNo;
    private int pageSize;
    private String shopId;
    private String promoId;
    /**
     * Stays 0 when setPromoType is never called, which selects the collection promotion parameter.
     */
    private int promoType;

    public ProductSearchRequest(Context context, String shopId, int pageNo, String promoId) {
        super(context);
        this.shopId = shopId;
        this.pageNo = pageNo;
        // The page size is fixed at ten; the constructor takes no size.
        this.pageSize = 10;
        this.promoId = promoId;
    }

    @Override
    public void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 23428, new Class[]{Map.class}, Void.TYPE).isSupported) {
            map.put("img_size", "h");
            map.put("action", "dd_shop_search");
            map.put("dd_shop_id", this.shopId);
            // Category and keyword are sent as empty strings rather than left out.
            map.put("category_id", "");
            map.put("keyword", "");
            map.put("page_no", String.valueOf(this.pageNo));
            // Type 102 sends the id as single_promo_id; every other value, including the default
            // 0, sends it as collection_promo_id.
            if (this.promoType == 102) {
                map.put("single_promo_id", this.promoId);
            } else {
                map.put("collection_promo_id", this.promoId);
            }
            map.put("page_size", String.valueOf(this.pageSize));
            super.request(map);
        }
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 23429, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jsonObject);
            if (!isNullJSONObject(jsonObject)) {
                JSONArray productArray = jsonObject.optJSONArray("products");
                // A missing products array leaves productList unchanged, which is null on the
                // first response.
                if (!isNullJSONArray(productArray)) {
                    parseProducts(productArray);
                }
                JSONObject pageObject = jsonObject.optJSONObject("page");
                if (!isNullJSONObject(pageObject)) {
                    // Any page counter whose key is missing reads as 0.
                    this.pageModel = new PageModel();
                    this.pageModel.total = pageObject.optInt("total");
                    this.pageModel.pageCount = pageObject.optInt("pagecount");
                    this.pageModel.pageIndex = pageObject.optInt("pageindex");
                    this.pageModel.pageSize = pageObject.optInt("pagesize");
                }
            }
        }
    }

    private void parseProducts(JSONArray productArray) {
        if (!PatchProxy.proxy(new Object[]{productArray}, this, patchRedirect, false, 23430, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            // The list is replaced on every call, so products from a previous page are not kept.
            this.productList = new ArrayList();
            int length = productArray.length();
            int i = 0;
            while (i < length) {
                JSONObject productObject = productArray.optJSONObject(i);
                ProductData productData = new ProductData();
                productData.pid = productObject.optString("product_id");
                productData.productName = productObject.optString("product_name");
                productData.imageUrl = productObject.optString("image_url");
                productData.salePrice = productObject.optString("price");
                productData.originalPrice = productObject.optString("original_price");
                productData.traceId = productObject.optString("trace_id");
                productData.isCatalogProduct = productObject.optInt("is_catalog_product");
                // This defaults to -1 rather than 0 when absent, so a missing flag can be told
                // apart from an explicit 0.
                productData.addCartButtonEnabled = productObject.optInt("add_cart_button_enabled", -1);
                productData.addCartTips = productObject.optString("add_cart_tips");
                productData.atmosphereImage180x180 = productObject.optString("atmosphere_image_180x180");
                productData.atmosphereImage56x56 = productObject.optString("atmosphere_image_56x56");
                productData.createDate = productObject.optString("onsale_time_text");
                JSONArray tagArray = productObject.optJSONArray("product_tags");
                // The parsed tags are appended to the productTags list that ProductData already
                // holds.
                productData.productTags.addAll(FloorDataParser.parseProductTags(tagArray));
                this.productList.add(productData);
                i++;
            }
        }
    }

    public final void setPromoType(int promoType) {
        this.promoType = promoType;
    }
}
