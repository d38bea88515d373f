/*
 * Requests a shop's floor layout, its default home page, and turns each entry of the reply's
 * content array into a ShopData model. request sets the action, shop id, image size and lazy flag,
 * and getGatewayUrl supplies the endpoint path. hanler reads the two default tab indexes, then
 * walks content in order and dispatches on each entry's name to a FloorDataParser method,
 * appending what it returns. As a result, shopFloors keeps the server's floor order. Entries whose
 * name matches no branch are dropped without a placeholder.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.floor.PhoneProduct2Data;
import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.floorjson.FloorDataParser;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 店铺楼层(默认首页)
 */
public final class MixShopDataRequest extends ApiRequest2 {

    /**
     * Hot-patch hook; when a patch answers a call, the patched result is used and the method body
     * is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private String shopId;

    /**
     * Filled only by hanler, which appends and does not clear, so floors from one response follow
     * any already held.
     */
    public ArrayList<ShopData> shopFloors = new ArrayList<>();
    /**
     * Both stay 0 when the reply lacks the key, because optInt also returns 0 for a missing or
     * non-numeric value.
     */
    public int defaultTab = 0;
    public int categoryDefaultTab = 0;

    public MixShopDataRequest(Context context, String shopId) {
        super(context);
        this.shopId = shopId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 23466, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "get_mixshop_data");
        params.put("shop_id", shopId);
        params.put("img_size", "e");
        params.put("lazy", "1");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject root) {
        if (PatchProxy.proxy(new Object[]{root}, this, patchRedirect, false, 23467, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(root);
        if (isNullJSONObject(root)) {
            return;
        }

        defaultTab = root.optInt("default_tab");
        categoryDefaultTab = root.optInt("category_default_tab");

        // A missing content array leaves shopFloors empty, although the default tab indexes have
        // already been read.
        JSONArray content = root.optJSONArray("content");
        if (isNullJSONArray(content)) {
            return;
        }

        int length = content.length();
        for (int i = 0; i < length; i++) {
            JSONObject json = content.optJSONObject(i);
            // Null slots are skipped, so shopFloors can be shorter than content.
            if (isNullJSONObject(json)) {
                continue;
            }

            String type = json.optString("name");
            //轮播图
            if ("phone_slide".equals(type) || "phone_slide2".equals(type)) {
                shopFloors.add(FloorDataParser.parseSlide(json));
                //大楼层广告
            } else if ("phone_imagemap".equals(type)) {
            	this.shopFloors.add(FloorDataParser.parseImageMap(json));
                //商品列表
            } else if ("phone_product2".equals(type)) {
                // This branch checks FloorDataParser's own hot-patch hook for the product-list
                // parser. It uses the patched result when a patch answers, and otherwise calls
                // parseProduct2 with true.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, FloorDataParser.patchRedirect, true, 23502, new Class[]{JSONObject.class}, PhoneProduct2Data.class);
                shopFloors.add(result.isSupported ? (PhoneProduct2Data) result.result : FloorDataParser.parseProduct2(json, true));
                //小楼层广告
            } else if ("phone_ad1".equals(type)) {
                shopFloors.add(FloorDataParser.parseAd1(json));
                //自定义楼层
            } else if ("phone_shop_custom".equals(type)) {
                shopFloors.add(FloorDataParser.parseShopCustom(json));
                //优惠券楼层
            } else if ("phone_coupon".equals(type)) {
                shopFloors.add(FloorDataParser.parseCoupon(json));
            } else if ("phone_commend".equals(type)) {//掌柜推荐
                shopFloors.add(FloorDataParser.parseCommend(json));
            } else if ("phone_category".equals(type)) {//店铺分类楼层
                shopFloors.add(FloorDataParser.parseCategory(json));
            } else if ("phone_ad2_2".equals(type) || "phone_ad4".equals(type) || "phone_ad3".equals(type)) {//广告楼层
                shopFloors.add(FloorDataParser.parseAdArray(json, type));
            } else if ("phone_seckill".equals(type)) {//秒杀楼层
                shopFloors.add(FloorDataParser.parseSecKill(json));
            } else if ("phone_ad2".equals(type)) {//Ad2广告
                shopFloors.add(FloorDataParser.parseAd2(json));
            } else if ("phone_subcatepic".equals(type)) {//商品子分类图片
                shopFloors.add(FloorDataParser.parseSubcatepic(json));
            } else if ("phone_tab_product10".equals(type)) {//10个标签的分组楼层
                shopFloors.add(FloorDataParser.parseTabProduct10(json));
            } else if ("video".equals(type)) {
                shopFloors.add(FloorDataParser.parseShopVideo(json));
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // The path is fixed and does not depend on params.
        return "/mapi/get_mixshop_data/index.php?";
    }
}
