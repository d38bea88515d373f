/*
 * Copies one product floor from JSON: id, jump link, image, name, author and price, along with the
 * floor type.
 */
package com.dangdang.discovery.biz.richdiscovery.floors;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ProductFloor extends FloorBase implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String authorName;//作者名字
    public String imageUrl;//图片地址
    public String jumpUrl;//商品链接
    public String productId;//商品id
    public String productName;//商品名字
    public String productPrice;//商品价格

    @Override
    public void parser(Object obj) {
        parseJson((JSONObject) obj);
    }

    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 28016, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every field uses single-argument optString, so a missing key becomes an empty string
        // rather than null.
        this.floorType = jsonObject.optString("floorType");
        this.productId = jsonObject.optString("productId");
        // The jump link and image come from productJumpUrl and productImageUrl, not from keys
        // matching the field names.
        this.jumpUrl = jsonObject.optString("productJumpUrl");
        this.imageUrl = jsonObject.optString("productImageUrl");
        this.productName = jsonObject.optString("productName");
        this.authorName = jsonObject.optString("authorName");
        // The price stays as the text it arrives as, with no numeric parsing or formatting.
        this.productPrice = jsonObject.optString("productPrice");
    }
}
