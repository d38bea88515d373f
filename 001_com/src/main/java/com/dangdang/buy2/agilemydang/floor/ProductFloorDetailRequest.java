/*
 * Requests a my-dang-dang floor-detail floor by name and parses the reply into a header, a footer,
 * a "more" link, a tips text, a list of category entries and a list of product entries. request
 * adds the routing parameters and the floor name before handing the map to ApiRequest. hanler
 * reads the data object section by section and then calls ApiRequest's handler. Getters return the
 * last parsed values; each is null until a reply carrying that section has been handled.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileWeimengItem;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.buy2.agilemydang.model.WeiMengItem;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * “我的”页面，请求floor-detail楼层接口
 */
public final class ProductFloorDetailRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Sent unchanged as the enName query parameter.
     */
    private String enName;
    /**
     * Empty string when body lacks more_link, null when no reply with a body has been handled.
     */
    private String moreLink;
    private String tips;

    private FloorHeader header;
    private ModuleInfo footer;
    /**
     * Scratch reference for the category loop; afterwards it points at the last entry added to
     * categories.
     */
    private WeiMengItem category;
    private List<WeiMengItem> categories;
    /**
     * Scratch reference for the product loop; afterwards it points at the last entry added to
     * products.
     */
    private AgileWeimengItem product;
    private List<AgileWeimengItem> products;

    public ProductFloorDetailRequest(Context context, String enName) {
        super(context);
        this.enName = enName;
    }

    @Override
    public void request(Map<String, String> params) {
        // A Robust patch that handles the call leaves the map untouched and sends nothing.
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6526, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", this.enName);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 6527, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject object = json.optJSONObject("data");
        // JSONObject.NULL.equals also matches a plain null, so a reply without a data object
        // returns here and skips super.hanler.
        if (JSONObject.NULL.equals(object)) {
            return;
        }

        JSONObject headerJson = object.optJSONObject("header");
        if (headerJson != null) {
            header = new FloorHeader();
            header.title = headerJson.optString("main_title", "");
            header.titleLink = headerJson.optString("main_title_link", "");
            header.titlePic = headerJson.optString("main_title_pic", "");
            header.subtitle = headerJson.optString("subtitle", "");
            header.subtitleLink = headerJson.optString("subtitle_link", "");
            header.backgroundColor = headerJson.optString("background_color", "");
        }

        JSONObject footerJson = object.optJSONObject("footer");
        if (footerJson != null) {
            footer = new ModuleInfo();
            footer.bottomTitle = footerJson.optString("bottom_title", "");
            footer.bottomLink = footerJson.optString("bottom_link", "");
        }

        JSONObject bodyJson = object.optJSONObject("body");
        if (bodyJson != null) {
            // Both strings fall back to empty when their keys are absent, but are set only when
            // body itself is present.
            moreLink = bodyJson.optString("more_link", "");
            tips = bodyJson.optString("tips", "");

            JSONArray array = bodyJson.optJSONArray("items");
            // categories is replaced only by a non-empty items array; otherwise it keeps its
            // earlier value, null on a first parse.
            if (array != null && array.length() > 0) {
                int categoryLength = array.length();
                categories = new ArrayList<>();
                for (int i = 0; i < categoryLength; i++) {
                    category = new WeiMengItem();
                    JSONObject itemObject = array.optJSONObject(i);
                    category.sortNum = itemObject.optString("sort_num", "");
                    // Keys go into differently named fields: title into picture, count into
                    // pictureLink and pic_link into label, all read as strings, so a count of 5 is
                    // stored as "5".
                    category.picture = itemObject.optString("title", "");
                    category.pictureLink = itemObject.optString("count", "");
                    category.label = itemObject.optString("pic_link", "");
                    categories.add(category);
                }
            }

            JSONArray productArray = bodyJson.optJSONArray("productList");
            // products follows the same rule as categories: built only from a non-empty
            // productList array.
            if (productArray != null && productArray.length() > 0) {
                int productLength = productArray.length();
                products = new ArrayList<>();
                for (int i = 0; i < productLength; i++) {
                    product = new AgileWeimengItem();
                    JSONObject productObject = productArray.optJSONObject(i);
                    // Every product field is read as a string, so a numeric sale_price of 12.5 is
                    // stored as "12.5" and a missing key as an empty string.
                    product.percent = productObject.optString("percent", "");
                    product.productId = productObject.optString("product_id", "");
                    product.salePrice = productObject.optString("sale_price", "");
                    product.orderNums = productObject.optString("order_nums", "");
                    product.saleNums = productObject.optString("sale_nums", "");
                    product.commission = productObject.optString("commission", "");
                    product.imgUrl = productObject.optString("img_url", "");
                    product.linkUrl = productObject.optString("link_url", "");
                    products.add(product);

                }
            }
        }
        // Reached only when data was an object, after both lists are built.
        super.hanler(json);
    }

    /**
     * get Floor header
     *
     * @return FloorHeader
     */
    public FloorHeader getHeader() {
        return header;
    }

    /**
     * get Floor footer
     *
     * @return ModuleInfo
     */
    public ModuleInfo getFooter() {
        return footer;
    }

    /**
     * 获取类别集合
     *
     * @return 类别集合
     */
    public List<WeiMengItem> getCategories() {
        // Null when no handled reply carried a non-empty items array.
        return categories;
    }

    /**
     * 获取商品列表集合
     *
     * @return 商品列表集合
     */
    public List<AgileWeimengItem> getProducts() {
        // Null when no handled reply carried a non-empty productList array.
        return products;
    }

    /**
     * 获取"更多"的链接
     *
     * @return 链接
     */
    public String getMoreLink() {
        return moreLink;
    }

    /**
     * 获取tip说明
     *
     * @return tip说明
     */
    public String getTips() {
        // Empty string when body lacked tips, null when no reply with a body has been handled.
        return tips;
    }

}
