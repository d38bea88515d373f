/*
 * Loads a shop's category tree from a fixed path. request sends the shop id. hanler walks
 * data.categories and passes each object to parseCategory, which builds a ShopCategoryItem and
 * recurses into sub_cate to whatever depth the JSON nests. Results are added to the public
 * categories list, which the constructor creates empty.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopCategoryRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    public ArrayList<ShopCategoryItem> categories;
    private String shopId;

    public ShopCategoryRequest(Context context, String shopId) {
        super(context);
        // The list is created once here and only appended to, so handling two responses on one
        // instance lists each category twice.
        this.categories = new ArrayList();
        this.shopId = shopId;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 23435, new Class[]{Map.class}, Void.TYPE).isSupported) {
            map.put("action", "dd_shop_category");
            map.put("img_size", "h");
            map.put("dd_shop_id", this.shopId);
            super.request(map);
        }
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 23436, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jsonObject);
            if (!isNullJSONObject(jsonObject)) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                if (!isNullJSONObject(dataObject)) {
                    JSONArray categoryArray = dataObject.optJSONArray("categories");
                    // A separate patch point covers the list walk: if a patch reports isSupported
                    // for it, the loop is skipped and categories stays as it was.
                    if (!isNullJSONArray(categoryArray) && !PatchProxy.proxy(new Object[]{categoryArray}, this, patchRedirect, false, 23437, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
                        int length = categoryArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject categoryObject = categoryArray.optJSONObject(i);
                            // Entries that are not objects are skipped.
                            if (!isNullJSONObject(categoryObject)) {
                                this.categories.add(parseCategory(categoryObject));
                            }
                        }
                    }
                }
            }
        }
    }

    // Parses a category and, recursively, its sub-categories
    private ShopCategoryItem parseCategory(JSONObject jsonObject) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 23438, new Class[]{JSONObject.class}, ShopCategoryItem.class);
        if (patchProxyResult.isSupported) {
            return (ShopCategoryItem) patchProxyResult.result;
        }
        ShopCategoryItem shopCategoryItem = new ShopCategoryItem();
        // Missing keys become empty strings through optString.
        shopCategoryItem.shopID = jsonObject.optString("id");
        shopCategoryItem.ddShopID = jsonObject.optString("dd_shop_id");
        shopCategoryItem.name = jsonObject.optString("cat_name");
        shopCategoryItem.category = jsonObject.optString("catid");
        JSONArray subCategoryArray = jsonObject.optJSONArray("sub_cate");
        // A null or empty sub_cate array adds no children.
        if (!isNullJSONArray(subCategoryArray) && subCategoryArray.length() > 0) {
            for (int i = 0; i < subCategoryArray.length(); i++) {
                JSONObject subCategoryObject = subCategoryArray.optJSONObject(i);
                if (!isNullJSONObject(subCategoryObject)) {
                    // Each recursive call returns a complete subtree. For example, a category with
                    // two children, one of which has its own child, yields an item with two
                    // sub-items, one of them holding a third.
                    shopCategoryItem.subShopCategoryItems.add(parseCategory(subCategoryObject));
                }
            }
        }
        return shopCategoryItem;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        // The map is ignored; the path is fixed.
        return "/mapi/dd_shop_category/index.php?";
    }
}
