/*
 * A product tag's name and type, read from JSON by parse; RankProductData builds one for each tag
 * element.
 */
package com.dangdang.buy2.shop.model.product;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ProductTag {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String name;
    public int type;

    public void parse(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 23425,
                new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        // A null object, such as a non-object array element, leaves name null and type 0.
        if (json == null)
            return;

        name = json.optString("name");
        type = json.optInt("type");
    }
}
