/*
 * Loads the list of collected shops with the shop_collect_list action. hanler walks the data array
 * of the reply and appends one ShopCollection per entry to a list created with the request.
 * getCollections exposes that list.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.ShopCollection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShopCollectListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ShopCollection> collections = new ArrayList();

    public ShopCollectListRequest(Context context) {
        super(context);
    }

    /**
     * Returns the live list, not a copy; it stays empty until a reply with data has been handled.
     */
    public final List<ShopCollection> getCollections() {
        return this.collections;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32941, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("action", "shop_collect_list");
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, changeQuickRedirect, false, 32942, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jsonObj);
            // This check also covers a null reply, because org.json treats null as equal to
            // JSONObject.NULL; a missing or empty data array adds nothing.
            if (!JSONObject.NULL.equals(jsonObj)) {
                JSONArray arrays = jsonObj.optJSONArray("data");
                if (!(JSONObject.NULL.equals(arrays) || arrays.length() == 0)) {
                    int len = arrays.length();
                    for (int i = 0; i < len; i++) {
                        try {
                            // An entry that is not an object makes getJSONObject throw. The catch
                            // skips that entry silently, and later entries are still read.
                            JSONObject obj = arrays.getJSONObject(i);
                            ShopCollection shopColloction = new ShopCollection();
                            shopColloction.shopId = obj.optString("shop_id");
                            shopColloction.shopLogo = obj.optString("shop_logo_url");
                            shopColloction.shopName = obj.optString("shop_name");
                            shopColloction.shopType = obj.optString("shop_type");
                            shopColloction.linkUrl = obj.optString("link_url");
                            // isNull is true both for a missing key and for an explicit JSON null,
                            // so either case gives the grade "0"; any other value is kept as text.
                            if (obj.isNull("shop_grade")) {
                                shopColloction.shopGrade = "0";
                            } else {
                                shopColloction.shopGrade = obj.optString("shop_grade");
                            }
                            this.collections.add(shopColloction);
                        } catch (JSONException e) {
                        }
                    }
                }
            }
        }
    }
}
