/*
 * Registers a price-drop notification for a product. The constructor takes the phone number,
 * expected price, current sale price and product id, and request sends them with the
 * product/product-down-notify routing keys. hanler only passes the reply to the base class.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 商品降价通知
 */
public class ProductDownNotifyRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same Context that is passed to super, also kept here in a public field.
     */
    public Context context;
    private String phoneNumber;//手机号
    private String expectPrice;//理想价格
    /**
     * salePrice and productId are public and read when request runs, so values assigned to them
     * after construction are the ones sent.
     */
    public String salePrice;//当前售价
    public String productId;

    public ProductDownNotifyRequest(Context context, String phoneNumber, String expectPrice, String salePrice, String productId) {
        super(context);
        this.phoneNumber = phoneNumber;
        this.expectPrice = expectPrice;
        this.context = context;
        this.salePrice = salePrice;
        this.productId = productId;
    }

    @Override
    public void request(Map<String, String> param) {
        // All keys are put before super.request, so the base class receives the complete map.
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32787, new Class[]{Map.class}, Void.TYPE).isSupported) return;

        param.put("a", "product-down-notify");
        param.put("c", "product");
        param.put("phoneNumber", phoneNumber);
        param.put("expectPrice", expectPrice);
        param.put("salePrice", salePrice);
        param.put("productId", productId);
        super.request(param);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32788, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(json);
    }
}
