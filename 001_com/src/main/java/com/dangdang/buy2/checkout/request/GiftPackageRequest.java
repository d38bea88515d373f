/*
 * Fetches the gift-wrapping options for checkout and turns the reply's data.giftPackets array into
 * a list of GiftPackageListEntity objects. request adds a fixed result_format flag before the base
 * class sends the map. hanler lets the base class see the reply first, then builds the list that
 * getGiftPackages returns.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftPackageListEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 礼品包装
 */
public final class GiftPackageRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Scratch holder for the entry being filled in the parse loop; after parsing it points at the
     * last package added.
     */
    private GiftPackageListEntity currentGiftPackage;
    /**
     * Stays null until a reply with a non-empty giftPackets array arrives; an empty or absent
     * array leaves any earlier list as it was.
     */
    private List<GiftPackageListEntity> giftPackages;

    public GiftPackageRequest(Context context, HashMap<String, String> hashMap) {
        super(context, hashMap);
    }

    public final void request(Map<String, String> map) {
        // When a registered Robust patch handles this call, isSupported is true and the body below
        // is skipped; the same guard opens each patched method in these requests.
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 8847, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Put before super.request so it travels with the other parameters.
        map.put("result_format", "1");
        super.request(map);
    }

    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 8848, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        try {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                JSONArray giftPackets = data.optJSONArray("giftPackets");
                if (giftPackets != null) {
                    if (giftPackets.length() > 0) {
                        int length = giftPackets.length();
                        // A new list for each reply, so a second successful reply replaces the
                        // first rather than appending to it.
                        this.giftPackages = new ArrayList<>();
                        for (int i = 0; i < length; i++) {
                            this.currentGiftPackage = new GiftPackageListEntity();
                            JSONObject packageObject = giftPackets.getJSONObject(i);
                            this.currentGiftPackage.setMediumImageUrl(packageObject.optString("mediumImageUrl"));
                            this.currentGiftPackage.setBigImageUrl(packageObject.optString("bigImageUrl", ""));
                            this.currentGiftPackage.setLittleImageUrl(packageObject.optString("littleImageUrl", ""));
                            // Integer.MIN_VALUE marks a package whose id is missing from the
                            // reply.
                            this.currentGiftPackage.setPackageId(packageObject.optInt("packageId", Integer.MIN_VALUE));
                            this.currentGiftPackage.setPackageName(packageObject.optString("packageName", ""));
                            this.currentGiftPackage.setPackagePrice(packageObject.optString("packagePrice", ""));
                            // Unlike the opt calls, getBoolean throws when isGreenPackage is
                            // missing or not a boolean. The catch below then ends the whole loop,
                            // so giftPackages keeps only the entries before the bad one.
                            this.currentGiftPackage.setGreenPackage(packageObject.getBoolean("isGreenPackage"));
                            this.giftPackages.add(this.currentGiftPackage);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final List<GiftPackageListEntity> getGiftPackages() {
        return this.giftPackages;
    }

    public final String getGatewayUrl(Map<String, String> map) {
        return "/mservice-api/ngiftpackage/get?";
    }
}
