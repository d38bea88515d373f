/*
 * Requests one page of a ranking's products for a first-level category, optionally narrowed to a
 * second-level one. The reply's product items are appended to productModel together with the
 * countdown text. parseProducts is static and is also used by BangCategoryProductRequest, so
 * changes to its field mapping affect both requests. The page size is 20 unless useReducedPageSize
 * is called, and that call only takes effect if it happens before request builds the parameters.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.discovery.biz.home.model2.TopSearchModel;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类 <code>BangProductListRequest2</code> 榜单商品请求
 */
public final class BangProductListRequest2 extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String bangType; //榜单类型
    /**
     * Sent as pageSize; useReducedPageSize lowers it to 10.
     */
    private int pageSize = 20;
    private String categoryId;   //一级分类Id
    private String subCategoryId;  //二级分类Id
    /**
     * Created once per instance and only appended to by hanler, so it collects every page handled
     * by this instance.
     */
    private TopSearchModel<BaseProductInfo> productModel = new TopSearchModel<BaseProductInfo>();//记录搜索到的商品列表
    private int page;

    public final TopSearchModel<BaseProductInfo> getProductModel() {
        return productModel;
    }

    public BangProductListRequest2(Context context, String categoryId, String subCategoryId, int page, String bangType) {
        super(context);
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.page = page;
        this.bangType = bangType;
    }

    @Override
    public final void request(Map<String, String> params) {
        if( PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32631, new Class[]{Map.class}, Void.TYPE).isSupported )
        {
            return;
        }

        params.put("a", "product-list");
        params.put("c", "mall-bang");
        params.put("categoryId", categoryId);
        // TextUtils.isEmpty is true for both null and "", so categoryId2 is sent only for a real
        // subcategory id.
        if (!TextUtils.isEmpty(subCategoryId)){
            params.put("categoryId2", subCategoryId);
        }
        // For example, after useReducedPageSize this sends "10" instead of "20".
        params.put("pageSize", String.valueOf(pageSize));
        params.put("imageSize", "h");
        params.put("page", String.valueOf(page));
        params.put("bangType", bangType);

        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if( PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 32632, new Class[]{JSONObject.class}, Void.TYPE).isSupported )
        {
            return;
        }

        super.hanler(response);

        // Overwritten on every reply; optString gives "" when timeCountdown is missing.
        productModel.mTimeCountDown = response.optString("timeCountdown");
        // Appends rather than replaces: handling a 20-item page and then another 20-item page on
        // one instance leaves 40 items.
        productModel.mTopSearchItemList.addAll(parseProducts(response));
    }

    public static ArrayList<BaseProductInfo> parseProducts(JSONObject response) {
        // Static method: the proxy gets null as the instance and true as the static flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, null, patchRedirect, true, 32633, new Class[]{JSONObject.class}, ArrayList.class);
        if (result.isSupported)
            return (ArrayList) result.result;
        ArrayList<BaseProductInfo> products = new ArrayList<BaseProductInfo>();
        JSONArray productListObj = response.optJSONArray("productList");
        // A missing or non-array productList yields an empty list, never null.
        if(productListObj != null && !JSONObject.NULL.equals(productListObj)) {
            for(int index = 0; index < productListObj.length(); index++) {
                BaseProductInfo product = new BaseProductInfo();
                JSONObject showObj = productListObj.optJSONObject(index);
                // Entries that are not objects are skipped entirely, so the result can be shorter
                // than the server array.
                if(showObj != null && !JSONObject.NULL.equals(showObj)) {
                    product.id = showObj.optString("productId");
                    product.name = showObj.optString("productName");
                    product.price = showObj.optString("productPrice");
                    product.original_price = showObj.optString("originalPrice");
                    // Falls back to -1 when shopId is missing or not numeric.
                    product.shop_id = showObj.optInt("shopId", -1);
                    product.image_url = showObj.optString("imageUrl");
                    product.stock_status = showObj.optString("stockStatus");
                    product.is_catalog_product = showObj.optString("isCatalogProduct");
                    product.label_promotion = showObj.optString("promoFlag");

                    //加入购物车按钮状态
                    JSONObject isAddingCart = showObj.optJSONObject("isAddingCart");
                    if(isAddingCart != null && !JSONObject.NULL.equals(isAddingCart)) {
                        // Only an integer value of 1 enables the button; a missing key reads as 0
                        // and gives false. When isAddingCart itself is absent, both fields keep
                        // their BaseProductInfo defaults.
                        product.add_cart_btn_show = isAddingCart.optInt("add_cart_button_enabled") == 1;
                        product.add_cart_false_content = isAddingCart.optString("add_cart_tips");
                    }

                    // 商品标签
                    JSONArray tagsObj = showObj.optJSONArray("productTags");
                    if(tagsObj != null && !JSONObject.NULL.equals(tagsObj)) {
                        // An empty array still sets productTags to an empty list; productTags is
                        // left untouched only when the array is absent.
                        product.productTags = new ArrayList<ProductTag>();
                        for(int tagIndex = 0; tagIndex < tagsObj.length(); tagIndex++) {
                            JSONObject tagObj = tagsObj.optJSONObject(tagIndex);
                            // Non-object tag entries are dropped instead of producing blank tags.
                            if(tagObj == null) {
                                continue;
                            }
                            ProductTag tag = new ProductTag();
                            tag.name = tagObj.optString("name");
                            // Defaults to 0 when type is missing.
                            tag.type = tagObj.optInt("type");
                            product.productTags.add(tag);
                        }
                    }
                    products.add(product);
                }
            }
        }
        return products;
    }

    /**
     * Must be called before request, because request reads pageSize when it builds the parameters.
     */
    public final void useReducedPageSize(){
        pageSize = 10;
    }
}
