/*
 * A product card parsed from snake_case keys: handleJson stores the base source tag, then the id,
 * link, image, the three prices, the title and the trace. getKey appends the trace to the base
 * tracking key when one is present, so getTrackInfo carries it too.
 */
package com.dangdang.buy2.home.floor;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class ProductItem2 extends BaseHomeItem {
    public static ChangeQuickRedirect patchRedirect19;
    public String imgUrl;
    public String linkUrl;
    public String price;
    public String productId;
    public String salePrice;
    public String originPrice;
    public String title;
    /**
     * Per-product trace text that getKey adds to the end of the tracking key.
     */
    public String trace;

    @Override // com.dangdang.buy2.home.floor.BaseHomeItem
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy
                    .proxy(new Object[]{jSONObject}, this, patchRedirect19, false, 14331, new Class[]{JSONObject.class},
                           Void.TYPE)
                    .isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        this.productId = jSONObject.optString("product_id");
        this.linkUrl = jSONObject.optString("link_url");
        this.imgUrl = jSONObject.optString("img_url");
        this.price = jSONObject.optString("price");
        this.salePrice = jSONObject.optString("sale_price");
        this.originPrice = jSONObject.optString("origin_price");
        this.title = jSONObject.optString("title");
        this.trace = jSONObject.optString("trace");
    }

    @Override
    public final String getKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect19, false, 14332, new Class[0],
                                                   String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: base key "floor-3" and trace "t1" give "floor-3#t1"; with src "abc" it becomes
        // "floor-3#src=abc#t1"; an empty trace leaves the base key unchanged.
        if (!StringUtils.isEmpty(this.trace)) {
            return super.getKey() + '#' + this.trace;
        }
        return super.getKey();
    }
}
