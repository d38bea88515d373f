/*
 * Serializable book product model that can fill itself from a JSON object. parse maps camelCase
 * JSON keys onto the fields and returns the same instance, so a caller can write new
 * ProductBook().parse(json).
 */
package com.dangdang.discovery.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class ProductBook implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1;
    public String authorName;
    public String book_content_desc;
    public String categoryPath;
    public List<String> image_url;
    public String imgUrl;
    public boolean isSelected;
    public String product_id;
    public String product_name;
    public String publisher;
    public String recommendText;
    public String shopId;
    public String suitable_for;
    public List<ImageUrl> theme_attach_url;

    public ProductBook() {
    }

    /**
     * Only eight fields are set here; image_url, book_content_desc, suitable_for, theme_attach_url
     * and isSelected keep their earlier values. A null argument throws NullPointerException at the
     * first optString call.
     */
    public ProductBook parse(JSONObject jsonobject) {
        // When an installed Robust patch handles this call, its result is returned and the parsing
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonobject}, this, changeQuickRedirect, false, 28493, new Class[]{JSONObject.class}, ProductBook.class);
        if (result.isSupported) {
            return (ProductBook) result.result;
        }
        // optString returns an empty string for a missing key, so each of these fields ends up
        // non-null, e.g. no "shopId" gives shopId "".
        product_id = jsonobject.optString("productId");
        product_name = jsonobject.optString("productName");
        authorName = jsonobject.optString("productAuthor");
        imgUrl = jsonobject.optString("productImg");
        publisher = jsonobject.optString("productPublishInfo");
        recommendText = jsonobject.optString("customerComment");
        shopId = jsonobject.optString("shopId");
        categoryPath = jsonobject.optString("categoryPath");
        return this;
    }
}
