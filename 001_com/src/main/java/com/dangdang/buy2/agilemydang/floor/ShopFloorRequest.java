/*
 * Fetches a shop floor of the account page and parses the JSON reply into a header, a footer, a
 * more-link and a list of shops, each carrying its own list of products. request adds the
 * floor-detail query keys and the enName. hanler unwraps "data", runs the header, footer and shop
 * parsers, and then passes the reply to the base handler. Unlike the other floor requests, each
 * private parser here also goes through its own PatchProxy check. Sections missing from the reply
 * leave their fields null, so the getters may return null.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileShopModel;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.buy2.agilemydang.model.ShopItem;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopFloorRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String enName;
    private FloorHeader header;
    private ModuleInfo footer;
    private List<AgileShopModel.ShopGoods> shops;
    /**
     * currentShop and currentProduct are scratch references reused by parseShops; after parsing
     * they point at the last shop and the last product built.
     */
    private AgileShopModel.ShopGoods currentShop;
    private ShopItem currentProduct;
    private String moreLink;

    public ShopFloorRequest(Context context, String enName) {
        super(context);
        this.enName = enName;
    }

    /**
     * With this constructor enName stays null, and request then puts that null into the parameter
     * map under "enName".
     */
    public ShopFloorRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 6528, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", enName);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6529, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject root = jsonObject.optJSONObject("data");
        // JSONObject.NULL.equals also matches a Java null, so a reply without "data" returns here
        // before any parser or the base handler runs.
        if (JSONObject.NULL.equals(root)) {
            return;
        }
        parseHeader(root.optJSONObject("header"));
        parseFooter(root.optJSONObject("footer"));
        parseShops(root.optJSONObject("body"));
        super.hanler(jsonObject);
    }

    private void parseHeader(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6532, new Class[]{JSONObject.class}, Void.TYPE).isSupported || jsonObject == null) {
            return;
        }
        header = new FloorHeader();
        header.title = jsonObject.optString("main_title", "");
        header.titleLink = jsonObject.optString("main_title_link", "");
        header.titlePic = jsonObject.optString("main_title_pic", "");
        header.subtitle = jsonObject.optString("subtitle", "");
        header.subtitleLink = jsonObject.optString("subtitle_link", "");
        header.backgroundColor = jsonObject.optString("background_color", "");
    }

    private void parseFooter(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6531, new Class[]{JSONObject.class}, Void.TYPE).isSupported || jsonObject == null) {
            return;
        }
        footer = new ModuleInfo();
        footer.bottomTitle = jsonObject.optString("bottom_title", "");
        footer.bottomLink = jsonObject.optString("bottom_link", "");
    }

    private void parseShops(JSONObject jsonObject) {
        // A null section or a patched call returns before anything is written, so moreLink and
        // shops keep whatever they held.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6530, new Class[]{JSONObject.class}, Void.TYPE).isSupported || jsonObject == null) {
            return;
        }
        moreLink = jsonObject.optString("more_link", "");
        JSONArray items = jsonObject.optJSONArray("items");
        // An empty or missing array leaves shops null rather than an empty list.
        if (items == null || items.length() <= 0) {
            return;
        }
        int len = items.length();
        shops = new ArrayList<>();
        for (int idx = 0; idx < len; idx++) {
            currentShop = new AgileShopModel.ShopGoods();
            JSONObject shop = items.optJSONObject(idx);
            currentShop.name = shop.optString("shop_id", "");
            currentShop.picture = shop.optString("shop_name", "");
            currentShop.pictureLink = shop.optString("shop_grade", "");
            currentShop.label = shop.optString("shop_logo_url", "");
            currentShop.code = shop.optString("shop_url", "");
            // String fields default to "", and count defaults to -1 when "recommand" is missing or
            // not a number.
            currentShop.count = shop.optInt("recommand", -1);
            JSONArray products = shop.optJSONArray("products");
            // subItems is assigned only when the shop has a non-empty "products" array; otherwise
            // it is left as ShopGoods initialises it.
            if (products != null && products.length() > 0) {
                int count = products.length();
                currentShop.subItems = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    JSONObject product = products.optJSONObject(i);
                    // Entries that isNullJSONObject flags are skipped, so subItems can be shorter
                    // than the array. Three products with one flagged give two ShopItems; if every
                    // entry is flagged, the list is empty but not null.
                    if (isNullJSONObject(product)) {
                        continue;
                    }
                    currentProduct = new ShopItem();
                    currentProduct.name = product.optString("product_id", "");
                    currentProduct.picture = product.optString("product_name", "");
                    currentProduct.link = product.optString("dd_sale_price", "");
                    currentProduct.label = product.optString("img_url", "");
                    // Products keep their array order within each shop.
                    currentShop.subItems.add(currentProduct);
                }
            }
            // Each shop entry is added, even one without products, so shops matches the array in
            // length and order.
            shops.add(currentShop);
        }
    }

    public final FloorHeader getHeader() {
        return header;
    }

    public final ModuleInfo getFooter() {
        return footer;
    }

    public final List<AgileShopModel.ShopGoods> getShops() {
        return shops;
    }

    public final String getMoreLink() {
        return moreLink;
    }
}
