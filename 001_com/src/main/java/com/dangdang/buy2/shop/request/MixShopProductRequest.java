/*
 * Loads a set of mix-shop products by id and parses them into one of two result lists. The
 * recommend flag, set at construction, controls both sides. request adds a name parameter only
 * when the flag is true, and hanler then sends each non-null data entry through FloorDataParser as
 * an ImageItem instead of building a Product2Item with tags. The constructor creates both lists
 * empty, so callers can read whichever list matches the flag without a null check.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.floorjson.FloorDataParser;
import com.dangdang.model.ProductTag;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MixShopProductRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String productIds;
    private String shopId;
    /**
     * True fills imageItems and false fills productItems; the other list stays empty.
     */
    private boolean recommend;
    public ArrayList<Product2Item> productItems;
    public ArrayList<ImageItem> imageItems;

    public MixShopProductRequest(Context context, String shopId, String productIds, boolean recommend) {
        super(context);
        productItems = new ArrayList();
        imageItems = new ArrayList();            
        this.productIds = productIds;
        this.shopId = shopId;
        this.recommend = recommend;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 23480, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parameters are put before super.request runs, so the base class gets a map that
        // already holds the action, the ids and the image size.
        params.put("action", "get_mixshop_products");
        params.put("product_ids", productIds);
        params.put("img_size", "e");
        if (recommend) {
           params.put("name", "phone_commend");
        }
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 23481, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (isNullJSONObject(json)) {
            return;
        }

        JSONArray data = json.optJSONArray("data");
        if (isNullJSONArray(data)) {
            return;
        }

        // The length is read once. Null entries are skipped, so the output list can be shorter
        // than data.
        for (int i = 0, size = data.length(); i < size; ++i) {
            JSONObject json2 = data.optJSONObject(i);
            if (isNullJSONObject(json2)) {
                continue;
            }
            if (!recommend) {
                 this.productItems.add(parseProduct2Item(json2));
            } else {
                ImageItem item = FloorDataParser.parseImageItem(json2);
                // The parsed value field is copied into pid, so the image item's pid holds the
                // same string as its value.
                item.pid = item.value;
                this.imageItems.add(item);
            }
        }

    }

    /**
     * Builds one Product2Item from a data entry. Each field is read with optString or optInt, so a
     * missing key gives an empty string or 0 rather than an exception.
     */
    private Product2Item parseProduct2Item(JSONObject data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23482, new Class[]{JSONObject.class}, Product2Item.class);
        if (result.isSupported) {
            return (Product2Item) result.result;
        }
        Product2Item item = new Product2Item();
        item.pid = data.optString("pid");
        item.productName = data.optString("product_name");
        item.originalPrice = data.optString("original_price");
        item.salePrice = data.optString("sale_price");
        item.showPriceName = data.optString("show_price_name");
        item.imageUrl = data.optString("image_url");
        item.addCartButtonEnabled = data.optInt("add_cart_button_enabled");
        item.addCartTips = data.optString("add_cart_tips");
        item.isCatalogProduct = data.optInt("is_catalog_product");
        item.atmosphereImage180x180 = data.optString("atmosphere_image_180x180");
        item.atmosphereImage56x56 = data.optString("atmosphere_image_56x56");
        JSONArray tags = data.optJSONArray("product_tags");
        // Without a product_tags array, the item is returned with no tags added.
        if (isNullJSONArray(tags)) {
            return item;
        }
        for (int i = 0, size = tags.length(); i < size; i++) {
            JSONObject tagJson = tags.optJSONObject(i);
            // Tag entries that are not objects are skipped. Each remaining entry adds a ProductTag
            // with its name and numeric type, in array order.
            if (isNullJSONObject(tagJson)) {
                continue;
            }
            ProductTag tag = new ProductTag();
            tag.name = tagJson.optString("name");
            tag.type = tagJson.optInt("type");
            item.productTags.add(tag);
        }
        return item;
    }

}
