/*
 * Builds the ranking ("mall-bang") request for one first-level category's product list, then
 * parses the reply with the shared static parser of BangProductListRequest2. request fills the
 * query parameters before handing off to ApiRequest, and hanler stores the parsed list, so
 * getProducts returns null until a reply has been handled.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 类 <code>BangCategoryProductRequest</code> 榜单商品列表请求(一级分类)
 */
public final class BangCategoryProductRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String categoryId; //一级分类Id
    private String bangType; //榜单类型
    private ArrayList<BaseProductInfo> products;//一级榜单的商品数据

    public BangCategoryProductRequest(Context context, String categoryId, String bangType) {
        super(context);
        this.categoryId = categoryId;
        this.bangType = bangType;
    }

    public final ArrayList<BaseProductInfo> getProducts() {
        return products;
    }

    @Override
    public final void request(Map<String, String> params) {
        // When a Robust patch claims this method, isSupported is true and the patched code runs
        // instead of the body below; every request and hanler here starts with the same guard.
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32625, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        params.put("a", "home-product-list-of-category");
        params.put("c", "mall-bang");
        params.put("categoryId", categoryId);
        params.put("imageSize", "h");
        params.put("bangType", bangType);//榜单类型
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 32626, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The unpatched parser returns a new list even when productList is missing, so the add
        // below has a list to extend; unlike the other handlers, super.hanler is not called here.
        products = BangProductListRequest2.parseProducts(response);
        //在列表末尾增加一个空商品
        products.add(new BaseProductInfo());
    }
}
