/*
 * Runs one page of a shop's product search, filtered by category and ordered by sortType. request
 * sends the paging and filter values along with an empty keyword. hanler passes the products array
 * to products, which appends one ProductData per entry, and passes the page object to pageObj,
 * which builds the PageModel. Callers read the public products list and page after the response;
 * page stays null if no response has carried a page object.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.product.PageModel;
import com.dangdang.buy2.shop.model.product.ProductData;
import com.dangdang.buy2.shop.floorjson.FloorDataParser;
import com.dangdang.model.ProductTag;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopProductListRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int pageSize;
    private int pageNo;
    /**
     * Created empty in the constructor and only ever appended to, so one instance accumulates
     * products across responses.
     */
    public ArrayList<ProductData> products;
    private String sortType;
    private String shopId;
    private String categoryId;
    public PageModel page;

    public ShopProductListRequest(Context context, String shopId, String categoryId, String sortType, int pageNo, int pageSize) {
        super(context);
        products = new ArrayList();
        this.categoryId = categoryId;
        this.shopId = shopId;
        this.sortType = sortType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 23483, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("img_size", "h");
        params.put("action", "shop_search");
        params.put("shop_id", shopId);
        params.put("category_id", categoryId);
        // The keyword key is always present in the map, and its value is always empty.
        params.put("keyword", "");
        params.put("sort_type", sortType);
        // Page number and size are sent as decimal strings; for example, pageNo 2 and pageSize 20
        // become "2" and "20".
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        super.request(params);
    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23484, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        if (isNullJSONObject(data)) {
            return;
        }  

        JSONArray objArray = data.optJSONArray("products");
        // products and pageObj each check their own argument, so a response missing one part still
        // fills the other.
        products(objArray);
        
        JSONObject pageObj = data.optJSONObject("page");
        pageObj(pageObj);

    }

    /**
     * Appends one ProductData per array entry, in order; a null or absent array adds nothing.
     */
    private void products(JSONArray data) {
        if (isNullJSONArray(data)) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23485, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < data.length(); ++i) {
            JSONObject obj = data.optJSONObject(i);
            ProductData info = new ProductData();
            info.pid = obj.optString("product_id");
            info.productName = obj.optString("product_name");
            info.imageUrl = obj.optString("image_url");
            info.salePrice = obj.optString("price");
            info.originalPrice = obj.optString("original_price");
            info.traceId = obj.optString("trace_id");
            info.isCatalogProduct = obj.optInt("is_catalog_product");
            // add_cart_button_enabled falls back to -1 when absent, unlike the other int field
            // here, which falls back to 0.
            info.addCartButtonEnabled = obj.optInt("add_cart_button_enabled", -1);
            info.addCartTips = obj.optString("add_cart_tips");
            info.atmosphereImage180x180 = obj.optString("atmosphere_image_180x180");
            info.atmosphereImage56x56 = obj.optString("atmosphere_image_56x56");
            JSONArray jar = obj.optJSONArray("product_tags");
            // Tag parsing is delegated to FloorDataParser, and the returned list is appended to
            // the item's existing productTags.
            List<ProductTag> productTags = FloorDataParser.parseProductTags(jar);
            info.productTags.addAll(productTags);
            products.add(info);
        }
    }

    /**
     * Builds a new PageModel from the page object, replacing any earlier one. A missing total,
     * pagecount, pageindex or pagesize reads as 0.
     */
    private void pageObj(JSONObject data) {
        if (isNullJSONObject(data)) {
            return;
        }
        page = new PageModel();
        page.total = data.optInt("total");
        page.pageCount = data.optInt("pagecount");
        page.pageIndex = data.optInt("pageindex");
        page.pageSize = data.optInt("pagesize");
    }

}
