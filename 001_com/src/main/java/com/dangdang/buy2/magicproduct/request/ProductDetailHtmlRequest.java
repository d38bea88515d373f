/*
 * Requests the HTML detail page for one product and keeps the reply's html string and the
 * DetailMenu parsed from the same reply. The ids and the service type are fixed at construction
 * and sent as parameters by request. hanler then fills the results that callers read from html and
 * getDetailMenu.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.DetailMenu;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ProductDetailHtmlRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DetailMenu detailMenu;
    private String productId = "";
    /**
     * Starts as "". It becomes "" again when a reply lacks the html key, because optString returns
     * "" for missing keys.
     */
    public String html = "";
    private String customerServiceType;
    private String podProductId;

    /**
     * 获取商品图文详情
     */
    public ProductDetailHtmlRequest(Context context, String productId, String CostomerServiceType, String podProductId) {
        super(context);
        this.productId = productId;
        this.customerServiceType = CostomerServiceType;
        this.podProductId = podProductId;
    }

    @Override
    public final void request(Map<String, String> reqParams) {
        if (PatchProxy.proxy(new Object[]{reqParams}, this, changeQuickRedirect, false, 19164, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // All four values come from the constructor. The key costomerServiceType is sent exactly
        // as spelled.
        reqParams.put("action", "get_product_detail_html");
        reqParams.put("pid", productId);
        reqParams.put("costomerServiceType", customerServiceType);
        reqParams.put("pod_product_id", podProductId);
        super.request(reqParams);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 19165, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        html = json.optString("html");
        // Null until a reply is handled. DetailMenu.parser reads the whole reply object, not a
        // nested data object.
        detailMenu = DetailMenu.parser(json);
    }

    public final DetailMenu getDetailMenu() {
        return detailMenu;
    }
}
