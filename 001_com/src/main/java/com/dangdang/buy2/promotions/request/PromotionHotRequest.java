/*
 * Requests the hot promotion list and turns the response into PromotionItem objects. request
 * writes the controller, action and image-size keys into the caller's parameter map. hanler later
 * reads the "data" array and builds one item per JSON object, and getPromotions returns the stored
 * list. The list stays null until hanler has got past its null checks. The patch check at the top
 * of each method lets an installed hot patch run in place of the body.
 */
package com.dangdang.buy2.promotions.request;

import android.content.Context;

import com.dangdang.buy2.promotions.model.PromotionItem;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 限时活动请求
 */
public final class PromotionHotRequest extends ApiRequest
{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until hanler builds it. Each successful parse replaces the list instead of appending to
     * it, and an early return in hanler keeps the earlier value.
     */
    private List<PromotionItem> promotions;

    public PromotionHotRequest(Context context)
    {
        super(context);
    }

    @Override
    public final void request(Map<String, String> parmasMap)
    {
        // If a hot patch handles this method, the parameter keys below are never added.
        if (PatchProxy.proxy(new Object[]{parmasMap}, this, changeQuickRedirect, false, 18358, new Class[]{Map.class}, Void.TYPE).isSupported)
        {
            return;
        }
        super.request(parmasMap);
        // These entries go into the map object the caller passed in, so the caller sees them after
        // this returns.
        parmasMap.put("c", "promotion");
        parmasMap.put("a", "hot-promotion");
        parmasMap.put("imageSize", "h");
    }

    @Override
    public final void hanler(JSONObject responseBody)
    {
        if (PatchProxy.proxy(new Object[]{responseBody}, this, changeQuickRedirect, false, 18359, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // The base class handles the response before any parsing here.
        super.hanler(responseBody);
        if (isNullJson(responseBody))
        {
            return;
        }

        JSONArray proItemsJson = responseBody.optJSONArray("data");
        if (isNullJson(proItemsJson))
        {
            return;
        }

        // A fresh list each time, so a second response replaces the first instead of extending it.
        promotions = new ArrayList<>();

        int length = proItemsJson.length();
        for (int i = 0; i < length; i++)
        {
            JSONObject proItemJson = proItemsJson.optJSONObject(i);
            // Entries that are not usable objects are skipped, so the list can be shorter than the
            // array: three entries with one null give two items.
            if (isNullJson(proItemJson))
            {
                continue;
            }

            PromotionItem promotion = new PromotionItem();
            promotion.type = 1;
            // Keys map as written: id comes from "title", title from "start" and imageUrl from
            // "end". optString yields an empty string for a missing key.
            promotion.id = proItemJson.optString("title");
            promotion.title = proItemJson.optString("start");
            promotion.imageUrl = proItemJson.optString("end");
            promotion.linkUrl = proItemJson.optString("link_url");

            JSONArray images = proItemJson.optJSONArray("img_url");
            // tags ends up null when isNullJson rejects img_url.
            promotion.tags = parseImageUrls(images);

            promotions.add(promotion);
        }

    }

    /**
     * Copies each entry as a string, in array order. It returns null, not an empty list, when
     * isNullJson rejects the array.
     */
    private List<String> parseImageUrls(JSONArray images)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{images}, this, changeQuickRedirect, false, 18360, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported)
        {
            return (List) result.result;
        }

        if (isNullJson(images))
        {
            return null;
        }

        List<String> imageUrls = new ArrayList<>();
        int length = images.length();
        for (int i = 0; i < length; i++)
        {
            imageUrls.add(images.optString(i));
        }

        return imageUrls;
    }

    /**
     * Returns the stored list itself, or null before a successful parse.
     */
    public final List<PromotionItem> getPromotions()
    {
        return promotions;
    }
}
