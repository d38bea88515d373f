/*
 * Requests the floors of one mix-shop page and turns the response into an ordered list of
 * ShopData. request sends the shop and page ids together with a fixed action and image size.
 * hanler reads the two default tab indexes, then walks the content array and picks a
 * FloorDataParser method from each entry's name field. shopData keeps the server's order and adds
 * nothing for an entry whose name matches no branch.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.floorjson.FloorDataParser;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MixShopRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String shopId;
    private String pageId;
    /**
     * Created empty in the constructor and only ever appended to, so handling a second response
     * adds its floors after those of the first.
     */
    public ArrayList<ShopData> shopData;
    /**
     * Both tab indexes start at 0 and are overwritten from the response, falling back to 0 when a
     * key is absent.
     */
    public int defaultTab;
    public int categoryDefaultTab;

    public MixShopRequest(Context context, String shopId, String pageId) {
        super(context);
        shopData = new ArrayList();
        defaultTab = 0;
        categoryDefaultTab = 0;
        this.shopId = shopId;
        this.pageId = pageId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 23478, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        params.put("action", "get_mixshop_data");
        params.put("shop_id", shopId);
        params.put("page_id", pageId);
        params.put("img_size", "e");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 23479, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // A null response leaves the tab indexes and the list at their previous values.
        if (isNullJSONObject(json)) {
            return;
        }
        
        // The tab indexes are read before the content check, so they are set even when the
        // response has no content array.
        defaultTab = json.optInt("default_tab", 0);
        categoryDefaultTab = json.optInt("category_default_tab", 0);

        JSONArray content = json.optJSONArray("content");
        if (isNullJSONArray(content)) {
            return;
        }

        // count is taken once. Null entries are skipped, and a missing or unrecognised name
        // matches no branch and adds nothing.
        for (int i = 0, count = content.length(); i < count; i++) {
            JSONObject json2 = content.optJSONObject(i);
            if (isNullJSONObject(json2)) {
                continue;
            }
            String name = json2.optString("name");
            if ("phone_slide".equals(name)) {
                shopData.add(FloorDataParser.parseSlide(json2));
            } else if ("phone_imagemap".equals(name)) {
                shopData.add(FloorDataParser.parseImageMap(json2));
            } else if ("phone_product2".equals(name)) {
                shopData.add(FloorDataParser.parseProduct2(json2, false));
            } else if ("phone_ad1".equals(name)) {
                shopData.add(FloorDataParser.parseAd1(json2));
            } else if ("phone_shop_custom".equals(name)) {
                shopData.add(FloorDataParser.parseShopCustom(json2));
            } else if ("phone_coupon".equals(name)) {
                shopData.add(FloorDataParser.parseCoupon(json2));
            } else if ("phone_commend".equals(name)) {
                shopData.add(FloorDataParser.parseCommend(json2));
            } else if ("phone_category".equals(name)) {
                shopData.add(FloorDataParser.parseCategory(json2));
            } else if ("phone_ad2_2".equals(name) || "phone_ad4".equals(name) || "phone_ad3".equals(name)) {
                shopData.add(FloorDataParser.parseAdArray(json2, name));
            } else if ("phone_seckill".equals(name)) {
                shopData.add(FloorDataParser.parseSecKill(json2));
            } else if ("phone_ad2".equals(name)) {
                shopData.add(FloorDataParser.parseAd2(json2));
            } else if ("phone_subcatepic".equals(name)) {
                shopData.add(FloorDataParser.parseSubcatepic(json2));
            } else if ("phone_tab_product10".equals(name)) {
                shopData.add(FloorDataParser.parseTabProduct10(json2));
            } else if ("phone_tab_product200".equals(name)) {
                shopData.add(FloorDataParser.parseTabProduct200(json2));
            }
        }

    }

    @Override
    public String getGatewayUrl(Map<String, String> parms) {
        return "/mapi/get_mixshop_data/index.php?";
    }
}
