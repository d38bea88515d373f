/*
 * Turns one product JSON object into display fields. The price, name, image and link strings are
 * copied with optString, and the product_tags array becomes a list of ProductTag name and type
 * pairs. Nothing is parsed when the patch redirect handles the call.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductItem3 extends FloorItem {
    /**
     * Stays null, not empty, when product_tags is missing or has no elements, so readers must
     * null-check before iterating.
     */
    public List<ProductTag> productTags;
    public String productId;
    public String imgUrl;
    public String originalPrice;
    public String productName;
    public String salePrice;
    public String ebookPrice;
    public String atmosphereImage;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void parseJson(JSONObject jSONObject) {
        if (!PatchProxy.proxy(new Object[]{jSONObject}, (Object) this, patchRedirect, false, 16562, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            this.linkUrl = jSONObject.optString("link_url");
            this.productId = jSONObject.optString("product_id");
            this.imgUrl = jSONObject.optString("img_url");
            this.productName = jSONObject.optString("product_name");
            this.salePrice = jSONObject.optString("sale_price");
            this.originalPrice = jSONObject.optString("original_price");
            this.ebookPrice = jSONObject.optString("ebook_price");
            this.atmosphereImage = jSONObject.optString("atmosphere_image_180x180");
            JSONArray optJSONArray = jSONObject.optJSONArray("product_tags");
            if (optJSONArray != null && optJSONArray.length() > 0) {
                this.productTags = new ArrayList();
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    // Elements that are missing or JSON null are skipped. An array of {…}, null,
                    // {…} gives two tags, in their original order.
                    if (optJSONObject != null && !JSONObject.NULL.equals(optJSONObject)) {
                        ProductTag productTag = new ProductTag();
                        productTag.name = optJSONObject.optString("name");
                        // type falls back to 0 when the tag has no numeric type.
                        productTag.type = optJSONObject.optInt("type");
                        this.productTags.add(productTag);
                    }
                }
            }
        }
    }
}
