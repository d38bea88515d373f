/*
 * Builds the cart balance request and parses its response into two results: a list of invalid
 * products and an optional points offer. request sets the action, adds coupon parameters only when
 * useCoupons was set, and then adds location ids. hanler rebuilds errorProducts from the errors
 * array, then scans result for entries with code 809 and hands each one to parsePoint. parsePoint
 * in turn uses parseFavorProducts to build the offered products. Callers read the outcome through
 * getErrorProducts and getPointInfo after the response is handled.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.cart.model.CartItem3;
import com.dangdang.buy2.cart.model.PointItem;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.CartProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BalanceCartRequest extends com.dangdang.request.ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until hanler sees a non-null response; after that it is a list, possibly empty.
     */
    private List<CartProductEntity> errorProducts;
    private PointItem pointInfo;

    /**
     * Set through setUseCoupons before request runs; it gates both cart_sv and coupons.
     */
    private boolean useCoupons = false;

    /**
     * 一事一议券json
     */
    private String coupons;

    public BalanceCartRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 9047, new Class[]{Map.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        // The superclass fills the map first, so the action put below replaces any action it set.
        super.request(params);
        params.put("action", "cart_balance_cart");
        if (this.useCoupons) {
            params.put("cart_sv", "2"); //使用优惠券的版本

            // coupons is sent only when useCoupons is true and the string is non-empty; a set
            // coupons string is ignored while useCoupons is false.
            if (!TextUtils.isEmpty(coupons)) {
                params.put("coupons", coupons); //一事一议券
            }
        }

        ProvinceStore.putLocationIds(mContext, params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 9048, new Class[]{JSONObject.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.hanler(jsonObject);
        if (jsonObject == null) {
            return;
        }

        // Replaced on every non-null response, so errors from an earlier call do not carry over.
        errorProducts = new ArrayList();
        JSONArray errorArray = jsonObject.optJSONArray("errors");
        if (errorArray != null && errorArray.length() > 0) {
            int len = errorArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject item = errorArray.optJSONObject(i);
                // Entries that are not JSON objects, or that lack a body object, add nothing.
                if (item == null || JSONObject.NULL.equals(item))
                    continue;

                JSONObject body = item.optJSONObject("body");
                if (body == null || JSONObject.NULL.equals(body)) {
                    continue;
                }

                //无效的商品
                CartProductEntity product = new CartProductEntity();
                product.cartProductItemId = body.optString("item_id");
                product.batch_id = body.optString("batch_id");
                product.productId = body.optString("productId");
                product.productName = body.optString("product_name");
                product.productImage = body.optString("product_image");
                // Defaults to -1 when stock is missing, so an absent stock is distinguishable from
                // a stock of zero.
                product.stock = body.optInt("stock", -1);
                product.productCount = body.optInt("count");
                product.promotionTips = body.optString("type");
                product.spuLimitBuyNum = body.optInt("target_count");
                product.collectPromotionId = body.optString("gift_id");
                product.low_price = body.optString("sale_price");

                errorProducts.add(product);
            }   //end for
        }

        JSONArray pointArray = jsonObject.optJSONArray("result");
        if (isNullJson(pointArray)) {
            return;
        }

        //判断是否有积分数据
        final int infoLen = pointArray.length();
        for (int i = 0; i < infoLen; ++i) {
            JSONObject item = pointArray.optJSONObject(i);
            if (isNullJson(item)) {
                continue;
            }
            // Only result entries with code 809 carry point data. If several match, each call to
            // parsePoint replaces pointInfo, so the last one wins.
            if (item.optInt("code") == 809) {
                //809需要处理
                String msg = item.optString("message");
                JSONObject body = item.optJSONObject("body");

                parsePoint(msg, body);
            }
        }


    }   //end hanler()

    private void parsePoint(String msg, JSONObject body) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg, body}, this, patchRedirect, false, 9049, new Class[]{String.class, JSONObject.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }

        if (isNullJson(body)) {
            return;
        }

        // pointInfo is assigned only here and is not cleared in hanler, so a response without an
        // 809 entry leaves any earlier value in place.
        pointInfo = new PointItem();
        pointInfo.message = msg;
        pointInfo.needPoints = body.optInt("all_need_point_num");
        pointInfo.userPoints = body.optInt("user_has_point_num");

        JSONArray arrPoint = body.optJSONArray("use_point_favor_product_info_list");
        // May be null when the body has no use_point_favor_product_info_list array.
        pointInfo.favorProducts = parseFavorProducts(arrPoint);
    }

    private List<CartItem3> parseFavorProducts(JSONArray array) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, this, patchRedirect, false, 9050, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        if (isNullJson(array)) {
            return null;
        }

        final int len = array.length();
        List<CartItem3> goods = new ArrayList<CartItem3>();
        for (int i = 0; i < len; ++i) {
            JSONObject json = array.optJSONObject(i);
            if (isNullJson(json)) {
                continue;
            }
            // The same count fills both count and originalCount. For example, count 3 gives count
            // 3 and originalCount 3, so later edits to count can be compared with the original
            // value.
            final int count = json.optInt("count");

            CartItem3 entity = new CartItem3();
            entity.itemId = json.optString("item_id");
            entity.productId = json.optString("product_id");
            entity.productName = json.optString("product_name");
            entity.productImage = json.optString("product_image");
            entity.salePrice = json.optString("sale_price");
            entity.count = count;
            entity.originalCount = count;
            entity.pointNum = json.optInt("point_num");
            entity.limitBuyNum = json.optInt("limit_buy_num");
            goods.add(entity);
        }
        return goods;
    }

    public final List<CartProductEntity> getErrorProducts() {
        return errorProducts;
    }

    public final PointItem getPointInfo() {
        return pointInfo;
    }

    public final void setUseCoupons(boolean useCoupons) {
        this.useCoupons = useCoupons;
    }

    public final void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The path ignores params and is fixed for every call.
        return "/shoppingcart/mobile/balance_cart?";
    }
}
