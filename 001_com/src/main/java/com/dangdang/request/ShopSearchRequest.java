/*
 * Runs a shop product search and parses the reply into a ModelStoreSearch and a list of top-level
 * ShopCategoryItem trees. The constructor sets up an empty model and default SearchParams, which
 * setSearchParams may replace before request(). ddShop chooses between the dd_shop_search and
 * shop_search actions and their matching shop id keys. hanler() reads the paging data, the current
 * category, the products with their tags and, when present, the category tree. Parsed items are
 * appended, so the model's list and categories keep growing if one instance handles several
 * replies.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.activities.ActivityStoreSearch;
import com.dangdang.buy2.model.ModelStoreSearch;
import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopSearchRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ActivityStoreSearch.SearchParams searchParams;

    /**
     * Public and read by request() at call time, so changing it after construction switches the
     * action and the shop id key that are sent.
     */
    public boolean ddShop;

    private ModelStoreSearch searchModel = null;

    /**
     * Filled by parseCategoriesArray with top-level categories, each holding its children
     * recursively.
     */
    public ArrayList<ShopCategoryItem> categories = new ArrayList<>();

    public final void setSearchParams(ActivityStoreSearch.SearchParams searchParams) {
        this.searchParams = searchParams;
    }

    public final ModelStoreSearch getSearchModel() {
        return searchModel;
    }

    public ShopSearchRequest(Context mContext, boolean ddShop) {
        super(mContext);
        searchModel = new ModelStoreSearch();
        searchParams = new ActivityStoreSearch.SearchParams();
        this.ddShop = ddShop;
    }

    @Override
    public final void request(Map<String, String> params) {
        // A Robust patch, when present, replaces this body; the other methods here begin with the
        // same check.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32969, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every key below is always put: empty or null text values are sent as empty strings, so
        // each parameter reaches the server.
        params.put("img_size", "h");
        if (ddShop) {
            params.put("action", "dd_shop_search");
            params.put("dd_shop_id", TextUtils.isEmpty(searchParams.shopId) ? "" : searchParams.shopId);
        } else {
            params.put("action", "shop_search");
            params.put("shop_id", TextUtils.isEmpty(searchParams.shopId) ? "" : searchParams.shopId);
        }
        params.put("category_id", TextUtils.isEmpty(searchParams.categoryId) ? "" : searchParams.categoryId);
        // Only the keyword is URL-encoded, using URLEncoder.encode(String), which applies the
        // platform default charset.
        params.put("keyword", TextUtils.isEmpty(searchParams.keyword) ? "" : URLEncoder.encode(searchParams.keyword));
        params.put("sort_type", TextUtils.isEmpty(searchParams.sortType) ? "" : searchParams.sortType);
        // pageNo and pageSize are held as numbers in SearchParams and are sent as their decimal
        // text.
        params.put("page_no", String.valueOf(searchParams.pageNo));
        params.put("page_size", String.valueOf(searchParams.pageSize));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject resultObject) {
        if (PatchProxy.proxy(new Object[]{resultObject}, this, changeQuickRedirect, false, 32970, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(resultObject);
        parserPage(resultObject.optJSONObject("page"));
        parseCurrentCategory(resultObject.optJSONObject("current_category"));
        parserItemsArray(resultObject.optJSONArray("products"));
        JSONArray categoriesArray = resultObject.optJSONArray("categories");
        // The category tree is parsed only when the array passes the base-class null check,
        // because parseCategoriesArray reads the array without its own guard.
        if (!isNullJSONArray(categoriesArray)) {
            parseCategoriesArray(categoriesArray);
        }
    }

    /**
     * 解析商品列表
     */
    private void parserItemsArray(JSONArray array) {
        if (PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 32973, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty products array adds nothing; otherwise each non-null entry becomes one
        // search item appended to searchModel.list.
        if (array == null || array.length() <= 0)
            return;
        JSONObject item;
        for (int i = 0, len = array.length(); i < len; i++) {
            item = array.optJSONObject(i);
            if (item != null) {
                ModelStoreSearch.ModelStoreSearchItem tmp =new ModelStoreSearch.ModelStoreSearchItem();

                String pName = item.optString("product_name", "");
                String pId = item.optString("product_id", "");
                String price = item.optString("price", "");
                //价格, 兼容活动显示划线价
                String exclusive_reduced_price = item.optString("exclusive_reduced_price", "");
                String iconUrl = item.optString("image_url", "");
                // score is read as an int with 0 as the fallback, while the review count stays a
                // string.
                int point = item.optInt("score", 0);
                String rcount = item.optString("total_review_count", "");
                boolean isYbProduct = item.optBoolean("is_yb_product", false);
                tmp.iconUrl = iconUrl;
                tmp.pId = pId;
                tmp.pName = pName;

                tmp.point = point;
                tmp.reviewCount = rcount;
                tmp.isYbProduct = isYbProduct;

                tmp.pPrice = price;
                tmp.exclusive_reduced_price = exclusive_reduced_price;

                // These keys use optString or optInt without a fallback, so a missing key gives an
                // empty string or 0 rather than null.
                tmp.label_type = item.optString("label_type");
                tmp.label_type_id = item.optString("label_type_id");
                tmp.is_catalog_product = item.optString("is_catalog_product");
                tmp.add_cart_button_enabled = item.optInt("add_cart_button_enabled");
                tmp.add_cart_tips = item.optString("add_cart_tips");
                tmp.trace_id = item.optString("trace_id");
                // 氛围图
                tmp.atmosphere_image_big = item.optString("atmosphere_image_180x180");
                tmp.atmosphere_image_small = item.optString("atmosphere_image_56x56");
                // 解析商品标签
                parseProductTags(tmp, item);
                searchModel.list.add(tmp);
            }
        }
    }

    /**
     * 解析商品标签
     */
    private void parseProductTags(ModelStoreSearch.ModelStoreSearchItem model, JSONObject resultObject) {
        if (PatchProxy.proxy(new Object[]{model, resultObject}, this, changeQuickRedirect, false, 32974, new Class[]{ModelStoreSearch.ModelStoreSearchItem.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray arr = resultObject.optJSONArray("product_tags");
        // When product_tags is missing, productTags is left as it was; when the array is present,
        // even if empty, productTags is replaced by a new list built in array order.
        if (arr == null || JSONObject.NULL.equals(arr)) {
            return;
        }
        model.productTags = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.optJSONObject(i);
            ProductTag tag = new ProductTag();
            tag.name = obj.optString("name");
            tag.type = obj.optInt("type");
            model.productTags.add(tag);
        }
    }

    /**
     * 解析当前分类
     */
    private void parseCurrentCategory(JSONObject current_category) {
        if (PatchProxy.proxy(new Object[]{current_category}, this, changeQuickRedirect, false, 32971, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without current_category, the model's current id and name stay unchanged; keys missing
        // from a present object give empty strings.
        if (current_category == null)
            return;
        String cName = current_category.optString("categoryName");
        String cid = current_category.optString("categoryId");
        searchModel.current_category_id = cid;
        searchModel.current_category_name = cName;
    }

    /**
     * 解析分页数据
     */
    private void parserPage(JSONObject pageObj) {
        if (PatchProxy.proxy(new Object[]{pageObj}, this, changeQuickRedirect, false, 32972, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pageObj == null)
            return;
        String pagecount = pageObj.optString("pagecount", "");
        String pageindex = pageObj.optString("pageindex", "");
        String pagesize = pageObj.optString("pagesize", "");
        // Each paging value is set only when it is non-empty and all digits. For example, "12"
        // becomes 12, while "-1" or "1.5" is ignored and the model keeps its prior value.
        if ((!TextUtils.isEmpty(pagecount)) && TextUtils.isDigitsOnly(pagecount)) {
            searchModel.pageTotal = Integer.valueOf(pagecount);
        }
        if ((!TextUtils.isEmpty(pageindex)) && TextUtils.isDigitsOnly(pageindex)) {
            searchModel.pageNo = Integer.valueOf(pageindex);
        }
        if ((!TextUtils.isEmpty(pagesize)) && TextUtils.isDigitsOnly(pagesize)) {
            searchModel.pageSize = Integer.valueOf(pagesize);
        }
    }

    private void parseCategoriesArray(JSONArray array) {
        if (PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 32975, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = array.optJSONObject(i);
            // Null-like entries are skipped; each remaining object becomes one top-level item in
            // categories, in array order.
            if (!isNullJSONObject(obj)) {
                categories.add(parseCategory(obj));
            }
        }
    }

    private ShopCategoryItem parseCategory(JSONObject jsonObj) {
        // When a patch handles the call, its result is returned as the parsed item.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObj}, this, changeQuickRedirect, false, 32976, new Class[]{JSONObject.class}, ShopCategoryItem.class);
        if (proxyResult.isSupported) {
            return (ShopCategoryItem) proxyResult.result;
        }
        ShopCategoryItem item =new ShopCategoryItem();
        item.shopID = jsonObj.optString("shopID");
        item.ddShopID = jsonObj.optString("ddShopID");
        item.name = jsonObj.optString("Name");
        item.category = jsonObj.optString("Category");
        // The method calls itself for each non-null sub_cat child, so nesting of any depth is
        // kept. Name, Category, shopID and ddShopID are read with those exact keys and give empty
        // strings when absent.
        JSONArray subArr = jsonObj.optJSONArray("sub_cat");
        if (!isNullJSONArray(subArr) && subArr.length() > 0) {
            for (int i = 0; i < subArr.length(); i++) {
                JSONObject subObj = subArr.optJSONObject(i);
                if (!isNullJSONObject(subObj)) {
                    item.subShopCategoryItems.add(parseCategory(subObj));
                }
            }
        }
        return item;
    }
}
