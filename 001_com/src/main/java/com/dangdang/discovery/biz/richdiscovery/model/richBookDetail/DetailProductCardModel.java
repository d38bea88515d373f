/*
 * Parses a product card floor from the keys of one JSON object: id, name, jump link, image, price,
 * author and point info.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richBookDetail;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class DetailProductCardModel extends BaseDetailFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String productId;
    public String productName;
    public String productJumpUrl;
    public String productImageUrl;
    public String productPrice;
    public String authorName;
    public String pointInfo;

    @Override
    public void parser(JSONObject jsonObject) {
        // Skipped when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32662, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The object must not be null, and any missing key yields an empty string.
        floorType = jsonObject.optString("floorType");
        productId = jsonObject.optString("productId");
        productJumpUrl = jsonObject.optString("productJumpUrl");
        productImageUrl = jsonObject.optString("productImageUrl");
        productName = jsonObject.optString("productName");
        authorName = jsonObject.optString("authorName");
        productPrice = jsonObject.optString("productPrice");
        // pointInfo comes from the key "productPointInfo", not "pointInfo".
        pointInfo = jsonObject.optString("productPointInfo");
    }
}
