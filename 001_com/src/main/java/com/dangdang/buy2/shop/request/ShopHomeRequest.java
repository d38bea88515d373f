/*
 * Loads a shop's home page and turns it into an ordered list of floor models. request adds the
 * shop id and fixed flags, and the gateway path is constant. hanler reads the page-level settings
 * (default tabs, background colour and spacing), then walks the homePage array and dispatches each
 * entry on its name, either to FloorDataParser or to one of the private helpers here. Callers read
 * the public fields once the response has been handled.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.model.floor.DDPhoneCommendData;
import com.dangdang.buy2.shop.model.floor.DDPhoneSecKillData;
import com.dangdang.buy2.shop.model.floor.PhoneImageMapData;
import com.dangdang.buy2.shop.model.floor.PhoneSlideData;
import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;
import com.dangdang.buy2.shop.floorjson.FloorDataParser;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopHomeRequest extends ApiRequest2 {
    /**
     * Floor models in the order their entries appear in homePage; entries with an unknown name, a
     * phone_slide name or a non-object value add nothing.
     */
    public ArrayList<ShopData> floors = new ArrayList<>();
    private String shopId;
    public int defaultTab = 0;
    public int categoryDefaultTab = 0;
    /**
     * Starts empty so that the first phone_slide floor with a non-empty background picture wins;
     * see hanler.
     */
    public String backPic = "";
    /**
     * Set only when back_img is present; otherwise backgroundColor stays null and picSpace stays
     * 0.
     */
    public String backgroundColor;
    public int picSpace;
    public static ChangeQuickRedirect patchRedirect;

    public ShopHomeRequest(Context context, String shopId) {
        super(context);
        this.shopId = shopId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 23441, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("dd_shop_id", shopId);
        params.put("action", "dd_shop");
        params.put("img_size", "e");
        params.put("lazy", "1");
        super.request(params);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mapi/dd_shop/index.php?";
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 23442, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Stops before touching any field when the base check rejects the response, so every field
        // keeps its default.
        if (isNullJSONObject(json)) {
            return;
        }
        defaultTab = json.optInt("default_tab");
        categoryDefaultTab = json.optInt("category_default_tab");
        JSONObject backObj = json.optJSONObject("back_img");
        if (!isNullJSONObject(backObj)) {
            backgroundColor = backObj.optString("color");
            picSpace = backObj.optInt("pic_space");
        }
        JSONArray jsonArray = json.optJSONArray("homePage");
        // A homePage array rejected by isNullJSONArray leaves floors unchanged but keeps the tab
        // and background values already read.
        if (isNullJSONArray(jsonArray)) {
            return;
        }
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            if (!isNullJSONObject(obj)) {
                String name = obj.optString("name");
                // A phone_slide entry adds no floor and only supplies the background picture. With
                // two slides whose minaBackPic values are "" and "b.jpg", the first leaves backPic
                // empty, the second sets it to "b.jpg", and a third would not change it.
                if ("phone_slide".equals(name)) {
                    PhoneSlideData data = FloorDataParser.parseSlide(obj);
                    if (TextUtils.isEmpty(backPic)) {
                        backPic = data.minaBackPic;
                    }
                } else if ("phone_search".equals(name)) {
                    // A search floor has no payload; a bare ShopData carrying only its name holds
                    // its position in floors.
                    ShopData shopData = new ShopData();
                    shopData.name = name;
                    floors.add(shopData);
                } else if ("phone_hotcate".equals(name)) {
                    floors.add(FloorDataParser.parseCategory(obj));
                } else if ("phone_commend".equals(name) || "phone_commend2".equals(name)) {
                    // Both commend variants share one parser, and the model's name records which
                    // variant it came from.
                    floors.add(parsePhoneCommend(obj));
                } else if ("phone_imagemap".equals(name)) {
                    floors.add(parseImagemap(obj));
                } else if ("phone_ad2_2".equals(name) || "phone_ad4".equals(name) || "phone_ad3".equals(name)) {
                    floors.add(FloorDataParser.parseAdArray(obj, name));
                } else if ("phone_subcatepic".equals(name)) {
                    floors.add(FloorDataParser.parseSubcatepic(obj));
                } else if ("phone_coupon".equals(name)) {
                    floors.add(FloorDataParser.parseCoupon(obj));
                } else if ("phone_seckill".equals(name)) {
                    floors.add(parseDdSeckill(obj));
                } else if ("phone_mina_slide".equals(name)) {
                    floors.add(FloorDataParser.parseSlide(obj));
                } else if ("phone_1r2pic".equals(name)) {
                    floors.add(FloorDataParser.parseAd2(obj));
                } else if ("video".equals(name)) {
                    floors.add(FloorDataParser.parseShopVideo(obj));
                } else if ("phone_ad1".equals(name)) {
                    floors.add(FloorDataParser.parseAd1(obj));
                } else if ("phone_fans_coupon".equals(name)) {
                    floors.add(FloorDataParser.parseFansCoupon(obj));
                } else if ("phone_common_coupon".equals(name)) {
                    floors.add(FloorDataParser.parseFansCouponV2(obj));
                }
            }
        }
    }

    /**
     * Builds a commend floor with name and block name taken from the entry and everything else
     * from its data object. Without data, the model is returned with only those two names and no
     * products. Products come from the first route that applies: a patch on FloorDataParser, the
     * comma-separated product_ids string, or the product_infos array.
     */
    private DDPhoneCommendData parsePhoneCommend(JSONObject obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 23443, new Class[]{JSONObject.class}, DDPhoneCommendData.class);
        if (result.isSupported) {
            return (DDPhoneCommendData) result.result;
        }
        DDPhoneCommendData data = new DDPhoneCommendData();
        data.name = obj.optString("name");
        data.blockName = obj.optString("block_name");
        JSONObject objData = obj.optJSONObject("data");
        if (isNullJSONObject(objData)) {
            return data;
        }
        data.productIds = objData.optString("product_ids");
        data.title = objData.optString("title");
        data.type = objData.optString("type");
        data.value = objData.optString("value");
        JSONArray jsonArray = objData.optJSONArray("product_infos");
        String productIds = data.productIds;
        // This proxy goes through FloorDataParser's patch slot as a static call, so a patch there
        // can supply the whole product list before either local route runs.
        PatchProxyResult productsResult = PatchProxy.proxy(new Object[]{jsonArray, productIds}, null, FloorDataParser.patchRedirect, true, 23524, new Class[]{JSONArray.class, String.class}, ArrayList.class);
        ArrayList products;
        if (productsResult.isSupported) {
            products = (ArrayList) productsResult.result;
        } else if (!TextUtils.isEmpty(productIds)) {
            // explicit product ids take precedence over product_infos; only the id is filled in
            products = new ArrayList<>();
            // For example "101,202" yields two items with productId "101" and "202" and no other
            // fields; split drops trailing empty pieces, so "101," yields one item.
            String[] ids = productIds.split(",");
            if (ids != null) {
                for (String id : ids) {
                    DDProductItem item = new DDProductItem();
                    item.productId = id;
                    products.add(item);
                }
            }
        } else {
            // Used when product_ids is absent or empty, since optString returns an empty string
            // for a missing key.
            products = FloorDataParser.parseDDProducts(jsonArray);
        }
        data.productInfos.addAll(products);
        return data;
    }

    /**
     * Builds a seckill floor with name and block name from the entry and, when a data object
     * exists, a nested DDSecKillData holding the title, three timestamps and its products. Without
     * data the nested field is left as the new model has it. Missing timestamps become 0 through
     * optLong.
     */
    private DDPhoneSecKillData parseDdSeckill(JSONObject obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 23445, new Class[]{JSONObject.class}, DDPhoneSecKillData.class);
        if (result.isSupported) {
            return (DDPhoneSecKillData) result.result;
        }
        DDPhoneSecKillData data = new DDPhoneSecKillData();
        data.name = obj.optString("name");
        data.blockName = obj.optString("block_name");
        JSONObject objData = obj.optJSONObject("data");
        if (isNullJSONObject(objData)) {
            return data;
        }
        DDPhoneSecKillData.DDSecKillData seckillData = new DDPhoneSecKillData.DDSecKillData();
        seckillData.title = objData.optString("title");
        seckillData.startTime = objData.optLong("start_time");
        seckillData.nowTime = objData.optLong("now_time");
        seckillData.endTime = objData.optLong("end_time");
        JSONArray jsonArray = objData.optJSONArray("product_infos");
        seckillData.productInfos.addAll(FloorDataParser.parseDDProducts(jsonArray));
        data.data = seckillData;
        return data;
    }

    /**
     * Builds an image map floor. The picture URL and its width and height are read from the entry
     * itself, and data here is an array of area items. Width and height stay strings, so a missing
     * key gives an empty string, not 0.
     */
    private PhoneImageMapData parseImagemap(JSONObject obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 23444, new Class[]{JSONObject.class}, PhoneImageMapData.class);
        if (result.isSupported) {
            return (PhoneImageMapData) result.result;
        }
        PhoneImageMapData data = new PhoneImageMapData();
        data.name = obj.optString("name");
        data.blockName = obj.optString("block_name");
        PhoneImageMapData.PhoneImagemapSingleData singleData = new PhoneImageMapData.PhoneImagemapSingleData();
        singleData.imageUrl = obj.optString("pic");
        singleData.imageWidth = obj.optString("image_width");
        singleData.imageHeight = obj.optString("image_height");
        data.singleData = singleData;
        JSONArray jsonArray = obj.optJSONArray("data");
        data.data.addAll(FloorDataParser.parseAreaItems(jsonArray));
        return data;
    }
}
