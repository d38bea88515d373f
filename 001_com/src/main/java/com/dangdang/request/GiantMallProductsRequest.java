/*
 * Fetches one page of a mall's products ("get_giant_mall_products") and parses the reply into
 * BaseProductInfo objects, a total count and, when a category filter is set, that category's name.
 * The constructor fixes mall, class level, sort order and page. The category, keyword and
 * extra-parameter setters must be called before request, because request reads them only at that
 * point. hanler reads the "page", "current_cat" and "products" sections independently of each
 * other. getProducts returns the list built from the last non-empty products array.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description : 巨型商城商品列表
 */
public final class GiantMallProductsRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The initial 1 is always overwritten by the constructor argument.
     */
    private int page = 1;

    private String mallId;
    private String classLevel;
    private String sortType;
    private String categoryId;
    private String keyword;
    /**
     * Merged last in request, so a key here replaces a fixed key of the same name, such as "page"
     * or "sort_type".
     */
    private Map<String, String> extraParams;

    public String categoryName;
    /**
     * Keeps its previous value, 0 at first, when the reply has no "page" object.
     */
    public int total;
    /**
     * Null until a reply holds a non-empty products array; each such reply replaces the whole
     * list.
     */
    private List<BaseProductInfo> products;

    public GiantMallProductsRequest(Context context, String mallId, String classLevel, String sortType,int page) {
        super(context);
        this.mallId = mallId;
        this.classLevel = classLevel;
        this.sortType = sortType;
        this.page = page;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32468, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);

        params.put("action", "get_giant_mall_products");
        params.put("mall_id", mallId);
        params.put("class_level", classLevel);
        params.put("page", String.valueOf(page));
        params.put("page_size", "10");
        params.put("sort_type", sortType);

        // The filter is sent only for a non-empty id, and hanler uses the same test to decide
        // whether to read the category name.
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("cid", categoryId);
        }

        if (!TextUtils.isEmpty(keyword)) {
            // Encoded before it is stored in the map, so a keyword "a b" is sent as "a+b".
            params.put("keyword", URLEncoder.encode(keyword));
        }

        if (extraParams != null && !extraParams.isEmpty()) {
            // putAll runs after every fixed key, so an extra entry with a matching key wins.
            params.putAll(extraParams);
        }

    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32469, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        if (data == null) {
            return;
        }

        // 总数
        JSONObject pageObj = data.optJSONObject("page");
        if (pageObj != null && !JSONObject.NULL.equals(pageObj)) {
            total = pageObj.optInt("total");
        }

        // 当前分类名称
        if (!TextUtils.isEmpty(categoryId)) {
            JSONObject categoryObj = data.optJSONObject("current_cat");
            if (categoryObj != null && !JSONObject.NULL.equals(categoryObj)) {
                categoryName = categoryObj.optString("Name");
            }
        }

        JSONArray productsArray = data.optJSONArray("products");
        if (productsArray != null && productsArray.length() > 0) {
            products = new ArrayList<>();

            int size = productsArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject obj = productsArray.optJSONObject(i);
                if (obj != null && !JSONObject.NULL.equals(obj)) {
                    BaseProductInfo bpi = new BaseProductInfo();

                    // ID
                    bpi.id = obj.optString("product_id");

                    // name
                    bpi.name = obj.optString("product_name");

                    // image url
                    bpi.image_url = obj.optString("image_url");

                    // price
                    bpi.price = obj.optString("dd_sale_price");

                    // 原价
                    bpi.original_price = obj.optString("original_price");

                    // author name
                    bpi.authorname = obj.optString("author_name");

                    // 库存
                    bpi.product_count = obj.optInt("stock");

                    // 评论
                    bpi.total_review_count = obj.optInt("total_review_count");

                    // 好评率
                    bpi.commentRate = obj.optString("high_common_rate");

                    // 自营
                    bpi.show_dangdangsale = "1".equals(obj.optString("show_dangdangsale"));

                    // 有电子书
                    bpi.show_ebook_flag = "1".equals(obj.optString("show_ebook_flag"));

                    bpi.orig_ebook_paytype = obj.optString("orig_ebook_paytype");

                    bpi.activity_type = obj.optString("activity_type");

                    // 标签
                    bpi.label_type = obj.optString("label_type");

                    // 库存状态
                    bpi.stock_status = obj.optString("display_status");

                    // 是否有电子书
                    bpi.has_ebook = "1".equals(obj.optString("is_has_ebook"));

                    // 是否是目录
                    bpi.is_catalog_product = obj.optString("is_catalog_product");

                    // 是否是电子书
                    bpi.is_ebook = "1".equals(obj.optString("is_ebook"));

                    bpi.is_publication = obj.optString("is_publication");

                    bpi.is_overseas = obj.optString("is_overseas");

                    // 加入购物车按钮是否有效
                    bpi.add_cart_btn_show = "1".equals(obj.optString("add_cart_button_enabled"));

                    // 加入购物车提示
                    bpi.add_cart_false_content = obj.optString("add_cart_tips");

                    bpi.atmosphere_image_big = obj.optString("atmosphere_image_180x180");
                    bpi.atmosphere_image_small = obj.optString("atmosphere_image_56x56");

                    // Runs after the direct assignments above, so any field it also sets from obj
                    // replaces the value assigned here.
                    bpi.parseJson(obj);

                    // Every product gets a fresh EBook, whose price is "" when ebook_dd_price is
                    // absent.
                    BaseProductInfo.EBook ebook = new BaseProductInfo.EBook();
                    ebook.ebook_dd_price = obj.optString("ebook_dd_price");
                    bpi.eBook = ebook;

                    // Holds the request's page number, not the item's index, so every item from
                    // page 2 gets itemPosition 2.
                    bpi.itemPosition=page;
                    products.add(bpi);
                }
            }
        }

    }

    /**
     * Read only in request; null or an empty map adds nothing.
     */
    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final List<BaseProductInfo> getProducts() {
        return products;
    }
}
