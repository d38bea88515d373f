/*
 * Applies a coupon by POST, identified by number and type, with an optional direct-discount flag
 * and order sequence id. After the base handling, a "codeAll" object in the reply is parsed by
 * hand into a CheckoutCodeAll with a group name, a link, promo text markup and a product list. The
 * caller reads that result from the public codeAll field.
 */
package com.dangdang.buy2.checkout.payment;

import android.content.Context;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutCodeAll;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.Product;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠券 使用
 */
public final class CouponUseRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built only when the reply has a codeAll object; otherwise it keeps its earlier value, null
     * on a fresh instance.
     */
    public CheckoutCodeAll codeAll;
    /**
     * 订单流水号
     */
    private String orderSeqId;
    /**
     * 券号
     */
    private String couponNumber;
    /**
     * 券类型
     */
    private String couponType;
    /**
     * 是否直降
     */
    private String discount;

    public CouponUseRequest(Context context, HashMap<String, String> extraParams, String couponNumber, String couponType) {
        super(context, extraParams);
        // POST is chosen in the constructor, before any call to request.
        setRequestPost(true);
        this.couponNumber = couponNumber;
        this.couponType = couponType;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10327, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // nullToEmpty turns a null order sequence id into an empty string, so orderSeqId is never
        // put as null, unlike is_discount below.
        params.put("orderSeqId", StringUtils.nullToEmpty(this.orderSeqId));
        params.put("coupon_number", this.couponNumber);
        params.put("coupon_type", this.couponType);
        // is_discount is null unless setDiscount was called.
        params.put("is_discount", this.discount);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10328, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // A null response skips parsing, so codeAll is left unchanged.
        if (response != null) {
            JSONObject codeAllObject = response.optJSONObject("codeAll");
            if (codeAllObject != null) {
                // A fresh object replaces any earlier codeAll, so products from an earlier reply
                // are not kept.
                codeAll = new CheckoutCodeAll();
                // optString gives "" for a missing field, so groupName and link are never null
                // here.
                codeAll.groupName = codeAllObject.optString("groupName");
                codeAll.link = codeAllObject.optString("link");
                JSONObject promoContentObject = codeAllObject.optJSONObject("promoContent");
                // Without a promoContent object, the promo fields keep whatever CheckoutCodeAll
                // starts with; with one, a missing start or length reads as 0.
                if (promoContentObject != null) {
                    codeAll.promoContent.setStart(promoContentObject.optInt("start"));
                    codeAll.promoContent.setLength(promoContentObject.optInt("length"));
                    codeAll.promoContent.setText(promoContentObject.optString("text"));
                }
                JSONArray productsArray = codeAllObject.optJSONArray("products");
                // Null entries in the array are skipped. Example: [product, null, product] adds
                // two products in their array order; a missing buyCount becomes 0.
                if (productsArray != null && productsArray.length() > 0) {
                    for (int j = 0; j < productsArray.length(); j++) {
                        JSONObject productObject = productsArray.optJSONObject(j);
                        if (productObject != null) {
                            Product product = new Product();
                            product.setProductId(productObject.optString("productId"));
                            product.setProductImgUrl(productObject.optString("productImgUrl"));
                            product.setBuyCount(productObject.optInt("buyCount"));
                            codeAll.products.add(product);
                        }
                    }
                }
            }
        }
    }

    public final void setDiscount(String discount) {
        this.discount = discount;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/coupon/use?";
    }
}
