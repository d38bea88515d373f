/*
 * Changes the quantity of one cart item from checkout. The caller sets the cart item id, product
 * id and count, request turns them into string parameters, and hanler parses the updated checkout
 * main model from a reply that passes checkResponse.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改购物车商品数量
 *
 */

public final class UpdateCartItemRequest extends BaseCheckoutRequest {
    /**
     * The three numeric fields are package-private and default to 0 when their setter is not
     * called, so "0" is sent.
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
        if (PatchProxy.proxy(new Object[]{params},this,patchRedirect71,false, 8789,new Class[]{Map.class},Void.TYPE).isSupported){
            return;
        }
        // "" + value gives the decimal text; for example, productCount 3 becomes "3" and
        // cartItemId 12345 becomes "12345". These keys go in before super.request, so same-named
        // extras override them.
        params.put("cartItemId", "" + cartItemId);
        params.put("productId", "" + productId);
        params.put("productCount", "" + productCount);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json},this,patchRedirect71,false, 8790,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);
        if (checkResponse()) {
            // On a failed check, mainModel keeps its previous value.
            mainModel = CheckoutMainParser.parseMainModel(json);
        }
    }

    @Override
    public final String getTag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,patchRedirect71,false,8791,new Class[0],String.class);
        if (proxyResult.isSupported){
            return (String) proxyResult.result;
        }
        // Returns the same tag as the base class.
        return super.getTag();
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/cartitem/update?";
    }


    public static ChangeQuickRedirect patchRedirect71;
}
