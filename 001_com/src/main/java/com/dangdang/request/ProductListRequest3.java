/*
 * Requests a product list for a caller-set type, id and ordering, and converts each returned entry
 * into a MoreBussinessInfo with its shop details. request reads the public fields type, id,
 * orderBy and orderByType, so they must be set before it runs. request also empties productList,
 * and hanler then fills it, along with the list title name, from the reply.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.MoreBussinessInfo;
import com.dangdang.model.MoreBussinessInfo.ShopInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductListRequest3 extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    public String name;
    public String orderBy;
    public String orderByType;
    public List<MoreBussinessInfo> productList;
    public String id;
    public String type;

    public ProductListRequest3(Context context) {
        super(context);
        this.productList = new ArrayList<>();
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32652, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // Clearing here means each request starts a fresh list; hanler itself only appends.
            this.productList.clear();
            params.put("action", "list_product");
            params.put("type", this.type);
            params.put("orderby", this.orderBy);
            params.put("orderbytytpe", this.orderByType);
            params.put("id", this.id);
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 32653, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(result);
            result.optInt("errorCode", -1);
            // optString sets name to an empty string when the key is absent.
            this.name = result.optString("name");
            JSONArray tempJSONArray = result.optJSONArray("list");
            if (tempJSONArray != null) {
                int length = tempJSONArray.length();
                for (int index = 0; index < length; index++) {
                    try {
                        // getJSONObject throws for an entry that is not an object; the catch below
                        // skips that entry alone and the loop goes on.
                        JSONObject object = tempJSONArray.getJSONObject(index);
                        if (object != null) {
                            MoreBussinessInfo moreBussinessInfo = new MoreBussinessInfo();
                            moreBussinessInfo.name = object.optString("name");
                            moreBussinessInfo.product_id = object.optString("product_id");
                            moreBussinessInfo.ddprice = object.optString("ddprice");
                            // total_review_count is 0 when missing or not a number.
                            moreBussinessInfo.total_review_count = object.optInt("total_review_count");
                            moreBussinessInfo.high_common_rate = object.optString("high_common_rate");
                            if (!TextUtils.isEmpty(moreBussinessInfo.high_common_rate)) {
                                BigDecimal bigDecimal = new BigDecimal("0");
                                try {
                                    // The rate is scaled to a percentage, so "0.9567" becomes
                                    // 95.6700; a non-numeric rate throws NumberFormatException,
                                    // leaving the zero set above.
                                    bigDecimal = new BigDecimal(moreBussinessInfo.high_common_rate).multiply(new BigDecimal(100));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                if (bigDecimal.floatValue() > 0.0f) {
                                    // Rounding mode 1 is BigDecimal.ROUND_DOWN, so 95.6700 keeps
                                    // one decimal by truncation and becomes "95.6", not "95.7".
                                    moreBussinessInfo.high_common_rate = bigDecimal.setScale(1, 1).toPlainString();
                                } else {
                                    // Zero, negative and unparseable rates all end up as an empty
                                    // string.
                                    moreBussinessInfo.high_common_rate = "";
                                }
                            }
                            JSONObject shopInfo = object.optJSONObject("shop_info");
                            // shop_info stays unset on the item when the reply has no shop_info
                            // object.
                            if (shopInfo != null) {
                                moreBussinessInfo.shop_info = new ShopInfo();
                                moreBussinessInfo.shop_info.name = shopInfo.optString("name");
                                moreBussinessInfo.shop_info.id = shopInfo.optString("id");
                                moreBussinessInfo.shop_info.address = shopInfo.optString("address");
                                moreBussinessInfo.shop_info.shopRating = shopInfo.optString("shopRating");
                            }
                            this.productList.add(moreBussinessInfo);
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }
}
