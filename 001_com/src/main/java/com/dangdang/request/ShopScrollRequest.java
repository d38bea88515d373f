/*
 * Requests the scroll images of one shop through the shop_scroll action and collects them into a
 * StoreScrollImage created in the constructor. request() sends only the action and the shop id
 * given at construction. hanler() turns each scroll_images entry into a ScrollImage, storing
 * img_url as url and link_url as action. Each image is appended to the list that getScrollImage
 * exposes.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.StoreScrollImage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopScrollRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String shopId;

    private StoreScrollImage scrollImage;

    public ShopScrollRequest(Context mContext, String shopId) {
        super(mContext);
        this.shopId = shopId;
        scrollImage = new StoreScrollImage();
    }

    public final StoreScrollImage getScrollImage() {
        return scrollImage;
    }

    @Override
    public final void request(Map<String, String> params) {
        // A Robust patch, when present, handles the call instead of the code below.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32967, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "shop_scroll");
        params.put("shop_id", shopId);

        super.request(params);
    }

    @Override
    public final void hanler(JSONObject resultObject) {
        if (PatchProxy.proxy(new Object[]{resultObject}, this, changeQuickRedirect, false, 32968, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(resultObject);
        // A missing or empty scroll_images array leaves the list as it was. Entries are appended
        // in array order, so a second reply adds to the first, and missing keys become empty
        // strings.
        JSONArray arr = resultObject.optJSONArray("scroll_images");
        if (arr != null && arr.length() > 0) {
            JSONObject itemObj;
            for (int i = 0, len = arr.length(); i < len; i++) {
                itemObj = arr.optJSONObject(i);
                StoreScrollImage.ScrollImage image = new StoreScrollImage.ScrollImage();
                String url = itemObj.optString("img_url", "");
                String action = itemObj.optString("link_url", "");
                image.url = url;
                image.action = action;
                scrollImage.list.add(image);
            }
        }
    }
}
