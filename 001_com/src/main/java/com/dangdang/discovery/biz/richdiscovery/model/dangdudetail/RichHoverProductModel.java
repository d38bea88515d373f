/*
 * Holds one product parsed from JSON by parse: its id, image link, name, author, paper price and
 * jump link. Unlike the floor models, it does not extend the base floor class.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class RichHoverProductModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String productId;       //商品pid
    public String productImageUrl; //商品图片链接
    public String productName;     //商品名称
    public String authorName;      //作者名称
    public String productPrice;    //纸质书价格
    public String productJumpUrl;


    public RichHoverProductModel() {
    }

    public void parse(JSONObject o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 32592, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a null check guards the input here, not the StringUtils test the floors use. With
        // null input, all fields stay as they were.
        if (o != null) {
            productId = o.optString("productId");
            productImageUrl = o.optString("productImageUrl");
            productName = o.optString("productName");
            authorName = o.optString("authorName");
            productPrice = o.optString("productPrice");
            productJumpUrl = o.optString("productJumpUrl");
        }
    }
}
