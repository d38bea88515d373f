/*
 * Requests a product's HTML introduction by pid, service type and POD product id, then keeps the
 * returned html string and a DetailMenu built from the same response for the detail page.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.DetailMenu;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 商品详情介绍的请求
 */
public final class ProductDetailHtmlRequest extends ApiRequest {

    public static ChangeQuickRedirect changeRedirect;
    private String pid = "";
    private String customerServiceType;
    private String podProductId;
    /**
     * Starts empty so html is not null before a response arrives; afterwards optString gives an
     * empty string when the key is missing.
     */
    public String html = "";
    private DetailMenu detailMenu;

    public ProductDetailHtmlRequest(Context context, String pid, String customerServiceType, String podProductId) {
        super(context);
        this.pid = pid;
        this.customerServiceType = customerServiceType;
        this.podProductId = podProductId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeRedirect, false, 16215, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other requests here, the parameters are filled before super.request receives
        // the map.
        params.put("action", "get_product_detail_html");
        params.put("pid", pid);
        params.put("costomerServiceType", customerServiceType);
        params.put("pod_product_id", podProductId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeRedirect, false, 16216, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        html = json.optString("html");
        // DetailMenu.fromJson reads the whole response object, not a sub-object.
        detailMenu = DetailMenu.fromJson(json);
    }

    public DetailMenu getDetailMenu() {
        return detailMenu;
    }
}
