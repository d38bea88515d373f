/*
 * Reads a product with tags: link, id, image, name, prices and an atmosphere image. It then turns
 * the "product_tags" array into ProductTag objects. The tag helper has no patch check of its own;
 * when the outer parse is patched, the helper is not reached from here.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductTagsItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String productId;
    public String imgUrl;
    public String productName;
    public String salePrice;
    public String atmosphereImage;
    public List<ProductTag> productTags;
    public String ebookPrice;

    @Override
    public final void parseFromJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13595, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.linkUrl = json.optString("link_url");
        this.productId = json.optString("product_id");
        this.imgUrl = json.optString("img_url");
        this.productName = json.optString("product_name");
        this.salePrice = json.optString("sale_price");
        this.ebookPrice = json.optString("ebook_price");
        this.atmosphereImage = json.optString("atmosphere_image_180x180");
        parseProductTags(json.optJSONArray("product_tags"));
    }

    private void parseProductTags(JSONArray subJsons) {
        // A missing, non-array or empty value leaves productTags null, not an empty list.
        if (subJsons == null || subJsons.length() <= 0) {
            return;
        }
        // Each call with a non-empty array replaces any earlier list.
        productTags = new ArrayList<>();
        for (int i = 0, len = subJsons.length(); i < len; i++) {
            JSONObject tagJson = subJsons.optJSONObject(i);
            // The null test and the NULL test both drop positions that are not JSON objects.
            if (tagJson != null && !JSONObject.NULL.equals(tagJson)) {
                ProductTag tag = new ProductTag();
                tag.name = tagJson.optString("name");
                // optInt gives 0 when "type" is absent or not numeric.
                tag.type = tagJson.optInt("type");
                productTags.add(tag);
            }
        }
    }
}
