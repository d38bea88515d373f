/*
 * Updates one cart item, by cart item id, product id and count, from the checkout flow. The three
 * values are set through setters before request, sent as decimal strings, and the reply is parsed
 * into a checkout main model when the base checks pass.
 */
package com.dangdang.buy2.checkout.payment;

import com.dangdang.buy2.checkout.request.CheckoutMainParser;
import android.content.Context;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 编辑购物车
 */
public final class UpdateCartItemRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Default 0 for these three fields, so a setter left uncalled sends "0".
     */
    long cartItemId;
    long productId;
    int productCount;
    public CheckoutMainModel mainModel;

    public final void setCartItemId(long cartItemId) {
        this.cartItemId = cartItemId;
    }

    public final void setProductId(long productId) {
        this.productId = productId;
    }

    public final void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public UpdateCartItemRequest(Context context, HashMap<String, String> extraParams) {
        super(context, extraParams);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10234, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // String concatenation turns the numbers into decimal text; for example cartItemId 123 and
        // productCount 2 are sent as "123" and "2".
        params.put("cartItemId", this.cartItemId + "");
        params.put("productId", this.productId + "");
        params.put("productCount", this.productCount + "");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10235, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // A failed check leaves mainModel at its earlier value, null on a fresh instance.
        if (checkResponse()) {
            mainModel = CheckoutMainParser.parseMainModel(response);
        }
    }

    @Override
    public final String getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10236, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getTag();
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/cartitem/update?";
    }
}
