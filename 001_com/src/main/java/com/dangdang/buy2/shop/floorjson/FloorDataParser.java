/*
 * Turns the JSON blocks of a shop page into model objects. Each public parse method reads one
 * block object: it copies the block's "name" and "block_name", then maps its "data" array or
 * object, and sometimes a "single_data" object, onto the matching model type. Shared private
 * helpers build image items, area items, product-tab items, products and product tags, and they
 * skip entries that are not JSON objects. Missing keys usually become empty strings, zeros or
 * unset fields rather than exceptions. The exception is the two fans-coupon parsers, which return
 * null when any nested piece is absent. The only static state is patchRedirect, which every method
 * consults before it does its own work, and no call order is required between methods.
 */
package com.dangdang.buy2.shop.floorjson;

import com.dangdang.buy2.shop.model.floor.FansCouponData;
import com.dangdang.buy2.shop.model.floor.PhoneAd1Data;
import com.dangdang.buy2.shop.model.floor.PhoneAd2Data;
import com.dangdang.buy2.shop.model.floor.PhoneAdArrayData;
import com.dangdang.buy2.shop.model.floor.PhoneCategoryData;
import com.dangdang.buy2.shop.model.floor.PhoneCommendData;
import com.dangdang.buy2.shop.model.floor.PhoneCouponData;
import com.dangdang.buy2.shop.model.floor.PhoneImageMapData;
import com.dangdang.buy2.shop.model.floor.PhoneProduct2Data;
import com.dangdang.buy2.shop.model.floor.PhoneSecKillData;
import com.dangdang.buy2.shop.model.floor.PhoneShopCustomData;
import com.dangdang.buy2.shop.model.floor.PhoneSlideData;
import com.dangdang.buy2.shop.model.floor.PhoneSubcatepicData;
import com.dangdang.buy2.shop.model.floor.PhoneTabProduct10Data;
import com.dangdang.buy2.shop.model.floor.PhoneTabProduct200Data;
import com.dangdang.buy2.shop.model.floor.ShopVideoData;
import com.dangdang.buy2.shop.model.floor.item.AreaItem;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.floor.item.ProductTabItem;
import com.dangdang.buy2.shop.model.floor.item.SecKillProductItem;
import com.dangdang.buy2.shop.model.floor.item.SubDataItem;
import com.dangdang.buy2.video.b.VideoItemParser;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods and the static patchRedirect field. Each parse method builds a fresh
 * model object per call and keeps nothing between calls.
 */
public final class FloorDataParser {
    // Robust hot-fix redirect: every method first lets an installed patch handle the call.
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Builds a slide block: the "data" array becomes image items, and an optional "single_data"
     * object adds commend text, type and value. The jsonObject argument must be non-null, because
     * the first optString call is made on it directly.
     */
    public static PhoneSlideData parseSlide(JSONObject jsonObject) {
        // The Object array and Class array mirror this method's single parameter, so a patch
        // receives the same input. When isSupported is true, the patch's result is cast and
        // returned, and none of the parsing below runs. Every method in this class follows the
        // same pattern.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23499, new Class[]{JSONObject.class}, PhoneSlideData.class);
        if (proxyResult.isSupported) {
            return (PhoneSlideData) proxyResult.result;
        }
        PhoneSlideData phoneSlideData = new PhoneSlideData();
        // optString yields an empty string for a missing key, so name, mina_backpic and block_name
        // are never null here.
        phoneSlideData.name = jsonObject.optString("name");
        phoneSlideData.minaBackPic = jsonObject.optString("mina_backpic");
        phoneSlideData.blockName = jsonObject.optString("block_name");
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        // parseImageItems returns an empty list for a missing or empty "data" array, so addAll
        // simply adds nothing in that case.
        phoneSlideData.data.addAll(parseImageItems(jsonArray));
        JSONObject singleObj = jsonObject.optJSONObject("single_data");
        // When "single_data" is missing or not an object, singleData is left untouched and keeps
        // whatever the model holds by default.
        if (!isNullJson(singleObj)) {
            PhoneSlideData.PhoneSlideShopSingleData shopSingleData = new PhoneSlideData.PhoneSlideShopSingleData();
            shopSingleData.commendText = singleObj.optString("commend_text");
            shopSingleData.type = singleObj.optString("type");
            shopSingleData.value = singleObj.optString("value");
            phoneSlideData.singleData = shopSingleData;
        }
        return phoneSlideData;
    }

    /**
     * Builds an image-map block. The "data" array becomes clickable area items through
     * parseAreaItems, and an optional "single_data" object supplies the base image.
     */
    public static PhoneImageMapData parseImageMap(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23501, new Class[]{JSONObject.class}, PhoneImageMapData.class);
        if (proxyResult.isSupported) {
            return (PhoneImageMapData) proxyResult.result;
        }
        PhoneImageMapData phoneImageMapData = new PhoneImageMapData();
        phoneImageMapData.name = jsonObject.optString("name");
        phoneImageMapData.blockName = jsonObject.optString("block_name");
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        phoneImageMapData.data.addAll(parseAreaItems(jsonArray));
        JSONObject singleObj = jsonObject.optJSONObject("single_data");
        if (!isNullJson(singleObj)) {
            PhoneImageMapData.PhoneImagemapSingleData imagemapSingleData = new PhoneImageMapData.PhoneImagemapSingleData();
            imagemapSingleData.imageUrl = singleObj.optString("image_url");
            // Width and height stay strings here. ImageItem, by contrast, reads "image_width" and
            // "image_height" as ints, so the two models are not interchangeable.
            imagemapSingleData.imageWidth = singleObj.optString("image_width");
            imagemapSingleData.imageHeight = singleObj.optString("image_height");
            phoneImageMapData.singleData = imagemapSingleData;
        }
        return phoneImageMapData;
    }

    /**
     * Builds a two-column product block from the "data" object. That object carries a title, type,
     * value, a "product_ids" string and a "product_data" array of products. The isAsync flag is
     * stamped onto every parsed product.
     */
    public static PhoneProduct2Data parseProduct2(JSONObject jsonObject, boolean isAsync) {
        PhoneProduct2Data phoneProduct2Data;
        // The boolean parameter is passed to the patch as a byte, 1 or 0, while the Class array
        // declares it as Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject, isAsync ? (byte) 1 : (byte) 0}, null, patchRedirect, true, 23503, new Class[]{JSONObject.class, Boolean.TYPE}, PhoneProduct2Data.class);
        if (proxyResult.isSupported) {
            return (PhoneProduct2Data) proxyResult.result;
        }
        PhoneProduct2Data phoneProduct2Data2 = new PhoneProduct2Data();
        phoneProduct2Data2.name = jsonObject.optString("name");
        phoneProduct2Data2.blockName = jsonObject.optString("block_name");
        JSONObject dataObj = jsonObject.optJSONObject("data");
        // When "data" is absent, the result carries only name and blockName. Both productIds and
        // data stay unset, not empty.
        if (isNullJson(dataObj)) {
            phoneProduct2Data = phoneProduct2Data2;
        } else {
            String productIds = dataObj.optString("product_ids");
            SubDataItem subDataItem = new SubDataItem<>();
            subDataItem.title = dataObj.optString("title");
            subDataItem.type = dataObj.optString("type");
            subDataItem.value = dataObj.optString("value");
            JSONArray productsArray = dataObj.optJSONArray("product_data");
            // An empty or missing "product_data" still produces a SubDataItem with title, type and
            // value but no products.
            if (!isEmptyArray(productsArray)) {
                int productsCount = productsArray.length();
                for (int index = 0; index < productsCount; index++) {
                    JSONObject productObj = productsArray.optJSONObject(index);
                    // Elements that are not objects are skipped. For example, product_data [p1,
                    // null, p2] yields two Product2Items, in the order p1 then p2.
                    if (!isNullJson(productObj)) {
                        Product2Item product2Item = parseProduct2Item(productObj);
                        // Assigned after parseProduct2Item returns, so this value is the one each
                        // item keeps.
                        product2Item.isAsync = isAsync;
                        subDataItem.productData.add(product2Item);
                    }
                }
            }
            // productIds is stored as the raw string and is not split or checked against the
            // parsed products.
            phoneProduct2Data2.productIds = productIds;
            phoneProduct2Data2.data = subDataItem;
            phoneProduct2Data = phoneProduct2Data2;
        }
        return phoneProduct2Data;
    }

    /**
     * Builds a single-image ad block. The "data" object, not an array, is read as one ImageItem.
     */
    public static PhoneAd1Data parseAd1(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23504, new Class[]{JSONObject.class}, PhoneAd1Data.class);
        if (proxyResult.isSupported) {
            return (PhoneAd1Data) proxyResult.result;
        }
        PhoneAd1Data phoneAd1Data = new PhoneAd1Data();
        phoneAd1Data.name = jsonObject.optString("name");
        phoneAd1Data.blockName = jsonObject.optString("block_name");
        JSONObject dataObj = jsonObject.optJSONObject("data");
        // A missing "data" returns the block with data unset, so consumers must expect a null or
        // default image.
        if (isNullJson(dataObj)) {
            return phoneAd1Data;
        }
        phoneAd1Data.data = parseImageItem(dataObj);
        return phoneAd1Data;
    }

    /**
     * Builds a custom layout block from the nested "data" → "custom" object. Each entry of
     * "customModuleEntityList" becomes a positioned, clickable image.
     */
    public static PhoneShopCustomData parseShopCustom(JSONObject jsonObject) {
        PhoneShopCustomData phoneShopCustomData;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23505, new Class[]{JSONObject.class}, PhoneShopCustomData.class);
        if (proxyResult.isSupported) {
            return (PhoneShopCustomData) proxyResult.result;
        }
        PhoneShopCustomData phoneShopCustomData2 = new PhoneShopCustomData();
        phoneShopCustomData2.name = jsonObject.optString("name");
        phoneShopCustomData2.blockName = jsonObject.optString("block_name");
        JSONObject dataObj = jsonObject.optJSONObject("data");
        // Both levels must be objects. If either "data" or "data.custom" is missing, the block
        // returns with only name and blockName set.
        if (isNullJson(dataObj) || isNullJson(dataObj.optJSONObject("custom"))) {
            return phoneShopCustomData2;
        }
        // Fetched a second time because the guard above only tested for presence without keeping
        // the reference.
        JSONObject customDataObj = dataObj.optJSONObject("custom");
        PhoneShopCustomData.CustomData customData = new PhoneShopCustomData.CustomData();
        // The camelCase keys here differ from the snake_case keys used by the other blocks in this
        // class. They must match exactly what the block sends.
        customData.shopId = customDataObj.optString("shopId");
        customData.templateId = customDataObj.optString("templateId");
        customData.pageId = customDataObj.optString("pageId");
        customData.componentId = customDataObj.optString("componentId");
        customData.areaId = customDataObj.optString("areaId");
        JSONArray moduleArray = customDataObj.optJSONArray("customModuleEntityList");
        if (!isEmptyArray(moduleArray)) {
            int moduleCount = moduleArray.length();
            for (int moudleIndex = 0; moudleIndex < moduleCount; moudleIndex++) {
                JSONObject moudleObject = moduleArray.optJSONObject(moudleIndex);
                if (!isNullJson(moudleObject)) {
                    PhoneShopCustomData.CustomModuleEntity moduleEntity = new PhoneShopCustomData.CustomModuleEntity();
                    moduleEntity.imageUrl = moudleObject.optString("imageUrl");
                    moduleEntity.type = moudleObject.optString("type");
                    moduleEntity.value = moudleObject.optString("value");
                    // x and y are read as doubles and truncated toward zero, so 12.7 becomes 12
                    // and -3.9 becomes -3. A missing key gives NaN from optDouble, and casting NaN
                    // to int gives 0.
                    moduleEntity.x = (int) moudleObject.optDouble("x");
                    moduleEntity.y = (int) moudleObject.optDouble("y");
                    // width and height go through optInt instead, so a missing or non-numeric
                    // value also becomes 0.
                    moduleEntity.width = moudleObject.optInt("width");
                    moduleEntity.height = moudleObject.optInt("height");
                    customData.customModuleEntityList.add(moduleEntity);
                }
            }
        }
        // data is assigned only on this path; both early returns leave it unset.
        phoneShopCustomData = phoneShopCustomData2;
        phoneShopCustomData.data = customData;
        return phoneShopCustomData;
    }

    /**
     * Builds a coupon block from a "data" array. Each entry supplies an image URL and a coupon id.
     */
    public static PhoneCouponData parseCoupon(JSONObject jsonObject) {
        PhoneCouponData phoneCouponData;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23506, new Class[]{JSONObject.class}, PhoneCouponData.class);
        if (proxyResult.isSupported) {
            return (PhoneCouponData) proxyResult.result;
        }
        PhoneCouponData phoneCouponData2 = new PhoneCouponData();
        phoneCouponData2.name = jsonObject.optString("name");
        phoneCouponData2.blockName = jsonObject.optString("block_name");
        JSONArray dataArray = jsonObject.optJSONArray("data");
        // A missing or empty array returns the block with an empty data list.
        if (isEmptyArray(dataArray)) {
            phoneCouponData = phoneCouponData2;
        } else {
            int dataCount = dataArray.length();
            for (int index = 0; index < dataCount; index++) {
                JSONObject dataObj = dataArray.optJSONObject(index);
                // Entries that are not objects are dropped, so the coupon list can be shorter than
                // the JSON array.
                if (!isNullJson(dataObj)) {
                    PhoneCouponData.PhoneCouponItem phoneCouponItem = new PhoneCouponData.PhoneCouponItem();
                    phoneCouponItem.imageUrl = dataObj.optString("image_url");
                    phoneCouponItem.couponId = dataObj.optString("coupon_id");
                    phoneCouponData2.data.add(phoneCouponItem);
                }
            }
            phoneCouponData = phoneCouponData2;
        }
        return phoneCouponData;
    }

    /**
     * Builds a recommendation block. It shares the SubDataItem shape with parseProduct2, but
     * "product_data" here holds image items instead of products.
     */
    public static PhoneCommendData parseCommend(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23507, new Class[]{JSONObject.class}, PhoneCommendData.class);
        if (proxyResult.isSupported) {
            return (PhoneCommendData) proxyResult.result;
        }
        PhoneCommendData phoneCommendData = new PhoneCommendData();
        phoneCommendData.name = jsonObject.optString("name");
        phoneCommendData.blockName = jsonObject.optString("block_name");
        JSONObject dataObj = jsonObject.optJSONObject("data");
        if (isNullJson(dataObj)) {
            return phoneCommendData;
        }
        // SubDataItem is created without a type argument, so productData accepts the ImageItems
        // added below.
        SubDataItem subDataItem = new SubDataItem<>();
        subDataItem.title = dataObj.optString("title");
        subDataItem.type = dataObj.optString("type");
        subDataItem.value = dataObj.optString("value");
        JSONArray productDataArray = dataObj.optJSONArray("product_data");
        // productIds is only set when "data" is present, alongside the item list.
        phoneCommendData.productIds = dataObj.optString("product_ids");
        // A missing "product_data" leaves productData empty while title, type and value are still
        // filled.
        subDataItem.productData.addAll(parseImageItems(productDataArray));
        phoneCommendData.data = subDataItem;
        return phoneCommendData;
    }

    /**
     * Builds a category block. Each object in the "data" array becomes an ImageItem, using the
     * same per-entry rule as parseImageItems.
     */
    public static PhoneCategoryData parseCategory(JSONObject jsonObject) {
        PhoneCategoryData phoneCategoryData;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23508, new Class[]{JSONObject.class}, PhoneCategoryData.class);
        if (proxyResult.isSupported) {
            return (PhoneCategoryData) proxyResult.result;
        }
        PhoneCategoryData phoneCategoryData2 = new PhoneCategoryData();
        phoneCategoryData2.name = jsonObject.optString("name");
        phoneCategoryData2.blockName = jsonObject.optString("block_name");
        JSONArray dataArray = jsonObject.optJSONArray("data");
        // Empty or missing data leaves the data list empty. name and blockName are still returned.
        if (isEmptyArray(dataArray)) {
            phoneCategoryData = phoneCategoryData2;
        } else {
            int dataCount = dataArray.length();
            for (int index = 0; index < dataCount; index++) {
                JSONObject dataObj = dataArray.optJSONObject(index);
                if (!isNullJson(dataObj)) {
                    ImageItem imageItem = parseImageItem(dataObj);
                    phoneCategoryData2.data.add(imageItem);
                }
            }
            phoneCategoryData = phoneCategoryData2;
        }
        return phoneCategoryData;
    }

    /**
     * Builds an ad-array block. The block's display name comes from the name argument, and the
     * JSON "name" key is not read.
     */
    public static PhoneAdArrayData parseAdArray(JSONObject jsonObject, String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject, name}, null, patchRedirect, true, 23509, new Class[]{JSONObject.class, String.class}, PhoneAdArrayData.class);
        if (proxyResult.isSupported) {
            return (PhoneAdArrayData) proxyResult.result;
        }
        PhoneAdArrayData phoneAdArrayData = new PhoneAdArrayData();
        // Because the caller supplies the name, the same JSON shape can be labelled differently
        // depending on the call site.
        phoneAdArrayData.name = name;
        phoneAdArrayData.blockName = jsonObject.optString("block_name");
        JSONArray dataArray = jsonObject.optJSONArray("data");
        // Every object in "data" becomes an ImageItem; null or non-object elements are skipped.
        phoneAdArrayData.data.addAll(parseImageItems(dataArray));
        return phoneAdArrayData;
    }

    /**
     * Builds a flash-sale block. The "data" object carries a title, start, now and end times, and
     * a "product_data" array of discounted products.
     */
    public static PhoneSecKillData parseSecKill(JSONObject jsonObject) {
        PhoneSecKillData phoneSecKillData;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23510, new Class[]{JSONObject.class}, PhoneSecKillData.class);
        if (proxyResult.isSupported) {
            return (PhoneSecKillData) proxyResult.result;
        }
        PhoneSecKillData phoneSecKillData2 = new PhoneSecKillData();
        phoneSecKillData2.name = jsonObject.optString("name");
        phoneSecKillData2.blockName = jsonObject.optString("block_name");
        JSONObject dataObj = jsonObject.optJSONObject("data");
        if (isNullJson(dataObj)) {
            phoneSecKillData = phoneSecKillData2;
        } else {
            PhoneSecKillData.SecKillData secKillData = new PhoneSecKillData.SecKillData();
            secKillData.title = dataObj.optString("title");
            // The three times are read with optLong, which gives 0 for a missing or non-numeric
            // key. A numeric string such as "1500" is coerced to 1500.
            secKillData.startTime = dataObj.optLong("start_time");
            secKillData.nowTime = dataObj.optLong("now_time");
            secKillData.endTime = dataObj.optLong("end_time");
            JSONArray skArray = dataObj.optJSONArray("product_data");
            // The product list may be empty even when the time fields are set.
            if (!isEmptyArray(skArray)) {
                int productCount = skArray.length();
                for (int index = 0; index < productCount; index++) {
                    JSONObject itemJsonObj = skArray.optJSONObject(index);
                    if (!isNullJson(itemJsonObj)) {
                        SecKillProductItem secKillProductItem = new SecKillProductItem();
                        secKillProductItem.imageUrl = itemJsonObj.optString("image_url");
                        secKillProductItem.pid = itemJsonObj.optString("pid");
                        // The sale price stays a string, exactly as sent.
                        secKillProductItem.salePrice = itemJsonObj.optString("sale_price");
                        secKillData.productData.add(secKillProductItem);
                    }
                }
            }
            phoneSecKillData2.data = secKillData;
            phoneSecKillData = phoneSecKillData2;
        }
        return phoneSecKillData;
    }

    /**
     * Builds a second image-ad block. Besides the "data" image array, it reads a picture height
     * from the optional "single_data" object.
     */
    public static PhoneAd2Data parseAd2(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23511, new Class[]{JSONObject.class}, PhoneAd2Data.class);
        if (proxyResult.isSupported) {
            return (PhoneAd2Data) proxyResult.result;
        }
        PhoneAd2Data phoneAd2Data = new PhoneAd2Data();
        phoneAd2Data.name = jsonObject.optString("name");
        phoneAd2Data.blockName = jsonObject.optString("block_name");
        JSONObject singleObj = jsonObject.optJSONObject("single_data");
        if (!isNullJson(singleObj)) {
            // picHeight is set only when "single_data" is present and stays a string.
            phoneAd2Data.picHeight = singleObj.optString("pic_height");
        }
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        phoneAd2Data.data.addAll(parseImageItems(jsonArray));
        return phoneAd2Data;
    }

    /**
     * Builds a sub-category picture block. It has the same shape as parseAdArray, except the name
     * is read from the JSON.
     */
    public static PhoneSubcatepicData parseSubcatepic(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23512, new Class[]{JSONObject.class}, PhoneSubcatepicData.class);
        if (proxyResult.isSupported) {
            return (PhoneSubcatepicData) proxyResult.result;
        }
        PhoneSubcatepicData phoneSubcatepicData = new PhoneSubcatepicData();
        phoneSubcatepicData.name = jsonObject.optString("name");
        phoneSubcatepicData.blockName = jsonObject.optString("block_name");
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        phoneSubcatepicData.data.addAll(parseImageItems(jsonArray));
        return phoneSubcatepicData;
    }

    /**
     * Builds a tabbed product block. Each object in "data" becomes a ProductTabItem through
     * parseProductTabItem.
     */
    public static PhoneTabProduct10Data parseTabProduct10(JSONObject jsonObject) {
        PhoneTabProduct10Data phoneTabProduct10Data;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23513, new Class[]{JSONObject.class}, PhoneTabProduct10Data.class);
        if (proxyResult.isSupported) {
            return (PhoneTabProduct10Data) proxyResult.result;
        }
        PhoneTabProduct10Data phoneTabProduct10Data2 = new PhoneTabProduct10Data();
        phoneTabProduct10Data2.name = jsonObject.optString("name");
        phoneTabProduct10Data2.blockName = jsonObject.optString("block_name");
        JSONArray dataArray = jsonObject.optJSONArray("data");
        if (isEmptyArray(dataArray)) {
            phoneTabProduct10Data = phoneTabProduct10Data2;
        } else {
            int dataCount = dataArray.length();
            for (int index = 0; index < dataCount; index++) {
                JSONObject dataObj = dataArray.optJSONObject(index);
                // Non-object entries are skipped, so tab positions in the result can differ from
                // array positions. For example, [t1, "x", t2] gives the tabs t1 and t2.
                if (!isNullJson(dataObj)) {
                    ProductTabItem productTabItem = parseProductTabItem(dataObj);
                    phoneTabProduct10Data2.data.add(productTabItem);
                }
            }
            phoneTabProduct10Data = phoneTabProduct10Data2;
        }
        return phoneTabProduct10Data;
    }

    /**
     * Follows the same steps as parseTabProduct10 but produces a PhoneTabProduct200Data, so a
     * change to one should be checked against the other.
     */
    public static PhoneTabProduct200Data parseTabProduct200(JSONObject jsonObject) {
        PhoneTabProduct200Data phoneTabProduct200Data;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23514, new Class[]{JSONObject.class}, PhoneTabProduct200Data.class);
        if (proxyResult.isSupported) {
            return (PhoneTabProduct200Data) proxyResult.result;
        }
        PhoneTabProduct200Data phoneTabProduct200Data2 = new PhoneTabProduct200Data();
        phoneTabProduct200Data2.name = jsonObject.optString("name");
        phoneTabProduct200Data2.blockName = jsonObject.optString("block_name");
        JSONArray dataArray = jsonObject.optJSONArray("data");
        if (isEmptyArray(dataArray)) {
            phoneTabProduct200Data = phoneTabProduct200Data2;
        } else {
            int dataCount = dataArray.length();
            for (int index = 0; index < dataCount; index++) {
                JSONObject dataObj = dataArray.optJSONObject(index);
                // Each surviving entry goes through the shared parseProductTabItem, so both tab
                // blocks read identical keys.
                if (!isNullJson(dataObj)) {
                    ProductTabItem productTabItem = parseProductTabItem(dataObj);
                    phoneTabProduct200Data2.data.add(productTabItem);
                }
            }
            phoneTabProduct200Data = phoneTabProduct200Data2;
        }
        return phoneTabProduct200Data;
    }

    /**
     * Builds a video block. Only name and blockName are read here; everything else is delegated to
     * VideoItemParser.
     */
    public static ShopVideoData parseShopVideo(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23515, new Class[]{JSONObject.class}, ShopVideoData.class);
        if (proxyResult.isSupported) {
            return (ShopVideoData) proxyResult.result;
        }
        ShopVideoData shopVideoData = new ShopVideoData();
        shopVideoData.name = jsonObject.optString("name");
        shopVideoData.blockName = jsonObject.optString("block_name");
        // The whole block object, not a nested "data" object, is handed to VideoItemParser.
        shopVideoData.videoData = VideoItemParser.parse(jsonObject);
        return shopVideoData;
    }

    /**
     * Converts a JSON array into ImageItems. It is the helper behind the slide, commend, ad-array,
     * ad2 and sub-category blocks.
     */
    private static ArrayList<ImageItem> parseImageItems(JSONArray jsonArray) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonArray}, null, patchRedirect, true, 23517, new Class[]{JSONArray.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        // A null or empty array skips the loop and returns a new empty list, never null, so
        // callers can call addAll without a check.
        if (!isEmptyArray(jsonArray)) {
            int count = jsonArray.length();
            for (int index = 0; index < count; index++) {
                // optJSONObject returns null for elements that are not objects, such as strings,
                // numbers or JSON null. The null check then drops them.
                JSONObject object = jsonArray.optJSONObject(index);
                if (!isNullJson(object)) {
                    ImageItem imageItem = parseImageItem(object);
                    imageItems.add(imageItem);
                }
            }
        }
        return imageItems;
    }

    /**
     * Maps one object to an ImageItem: image URL, click type and value as strings, and width and
     * height as ints.
     */
    public static ImageItem parseImageItem(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23518, new Class[]{JSONObject.class}, ImageItem.class);
        if (proxyResult.isSupported) {
            return (ImageItem) proxyResult.result;
        }
        ImageItem imageItem = new ImageItem();
        imageItem.imageUrl = jsonObject.optString("image_url");
        imageItem.type = jsonObject.optString("type");
        imageItem.value = jsonObject.optString("value");
        // optInt gives 0 when the key is missing or non-numeric, and coerces numeric strings. For
        // example, "750" becomes 750 and "750.9" becomes 750.
        imageItem.imageWidth = jsonObject.optInt("image_width");
        imageItem.imageHeight = jsonObject.optInt("image_height");
        return imageItem;
    }

    /**
     * Converts a JSON array into AreaItems. It is public, and the image-map block uses it. Null or
     * empty input returns an empty list.
     */
    public static ArrayList<AreaItem> parseAreaItems(JSONArray jsonArray) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonArray}, null, patchRedirect, true, 23519, new Class[]{JSONArray.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<AreaItem> arrayList = new ArrayList<>();
        if (!isEmptyArray(jsonArray)) {
            int count = jsonArray.length();
            for (int index = 0; index < count; index++) {
                JSONObject object = jsonArray.optJSONObject(index);
                if (!isNullJson(object)) {
                    AreaItem areaItem = parseAreaItem(object);
                    arrayList.add(areaItem);
                }
            }
        }
        return arrayList;
    }

    /**
     * Maps one object to an AreaItem, the click target of an image map.
     */
    private static AreaItem parseAreaItem(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23520, new Class[]{JSONObject.class}, AreaItem.class);
        if (proxyResult.isSupported) {
            return (AreaItem) proxyResult.result;
        }
        AreaItem areaItem = new AreaItem();
        areaItem.value = jsonObject.optString("value");
        areaItem.type = jsonObject.optString("type");
        // The coordinates are kept as the raw string and are not parsed into numbers here.
        areaItem.areaImageCoors = jsonObject.optString("area_image_coors");
        areaItem.areaImageTitle = jsonObject.optString("area_image_title");
        return areaItem;
    }

    /**
     * Converts a JSON array into ProductTags holding a name and an int type. Null or empty input
     * yields an empty list, so both product parsers can add its result directly.
     */
    public static ArrayList<ProductTag> parseProductTags(JSONArray jsonArray) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonArray}, null, patchRedirect, true, 23522, new Class[]{JSONArray.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<ProductTag> arrayList = new ArrayList<>();
        if (!isEmptyArray(jsonArray)) {
            int count = jsonArray.length();
            for (int index = 0; index < count; index++) {
                JSONObject object = jsonArray.optJSONObject(index);
                if (!isNullJson(object)) {
                    ProductTag productTagEntity = new ProductTag();
                    productTagEntity.name = object.optString("name");
                    // A missing or non-numeric type becomes 0.
                    productTagEntity.type = object.optInt("type");
                    arrayList.add(productTagEntity);
                }
            }
        }
        return arrayList;
    }

    /**
     * Maps one tab entry: its label, its product id string, and its click type and value.
     */
    private static ProductTabItem parseProductTabItem(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23523, new Class[]{JSONObject.class}, ProductTabItem.class);
        if (proxyResult.isSupported) {
            return (ProductTabItem) proxyResult.result;
        }
        ProductTabItem productTabItem = new ProductTabItem();
        productTabItem.name = jsonObject.optString("name");
        // The key is "productids" with no underscore, unlike the "product_ids" used in
        // parseProduct2 and parseCommend.
        productTabItem.productids = jsonObject.optString("productids");
        productTabItem.type = jsonObject.optString("type");
        productTabItem.value = jsonObject.optString("value");
        return productTabItem;
    }

    /**
     * Maps one product in a two-column block. Prices are kept as strings, two flag fields are read
     * as ints, and the product's tags are included.
     */
    private static Product2Item parseProduct2Item(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23521, new Class[]{JSONObject.class}, Product2Item.class);
        if (proxyResult.isSupported) {
            return (Product2Item) proxyResult.result;
        }
        Product2Item product2Item = new Product2Item();
        product2Item.pid = jsonObject.optString("pid");
        product2Item.productName = jsonObject.optString("product_name");
        product2Item.originalPrice = jsonObject.optString("original_price");
        product2Item.salePrice = jsonObject.optString("sale_price");
        product2Item.showPriceName = jsonObject.optString("show_price_name");
        product2Item.imageUrl = jsonObject.optString("image_url");
        // add_cart_button_enabled and is_catalog_product become 0 when absent, so consumers should
        // treat 0 as the default state.
        product2Item.addCartButtonEnabled = jsonObject.optInt("add_cart_button_enabled");
        product2Item.addCartTips = jsonObject.optString("add_cart_tips");
        product2Item.isCatalogProduct = jsonObject.optInt("is_catalog_product");
        product2Item.atmosphereImage180x180 = jsonObject.optString("atmosphere_image_180x180");
        product2Item.atmosphereImage56x56 = jsonObject.optString("atmosphere_image_56x56");
        JSONArray tags = jsonObject.optJSONArray("product_tags");
        // Missing "product_tags" adds nothing, because parseProductTags returns an empty list.
        product2Item.productTags.addAll(parseProductTags(tags));
        return product2Item;
    }

    /**
     * Converts a JSON array into DDProductItems, skipping non-object elements. A null or empty
     * array returns an empty list.
     */
    public static ArrayList<DDProductItem> parseDDProducts(JSONArray jsonArray) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonArray}, null, patchRedirect, true, 23525, new Class[]{JSONArray.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<DDProductItem> arrayList = new ArrayList<>();
        if (!isEmptyArray(jsonArray)) {
            int count = jsonArray.length();
            for (int index = 0; index < count; index++) {
                JSONObject object = jsonArray.optJSONObject(index);
                if (!isNullJson(object)) {
                    DDProductItem ddProductItem = parseDDProduct(object);
                    arrayList.add(ddProductItem);
                }
            }
        }
        return arrayList;
    }

    /**
     * Maps one product that carries a product id, shop id, image, price strings, a sale flag and
     * tags.
     */
    public static DDProductItem parseDDProduct(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23526, new Class[]{JSONObject.class}, DDProductItem.class);
        if (proxyResult.isSupported) {
            return (DDProductItem) proxyResult.result;
        }
        DDProductItem ddProductItem = new DDProductItem();
        ddProductItem.productId = jsonObject.optString("product_id");
        ddProductItem.productName = jsonObject.optString("product_name");
        ddProductItem.shopId = jsonObject.optString("shop_id");
        ddProductItem.imageUrl = jsonObject.optString("image_url");
        // show_dangdangsale is read as an int, and a missing key gives 0.
        ddProductItem.showDangdangsale = jsonObject.optInt("show_dangdangsale");
        ddProductItem.salePrice = jsonObject.optString("sale_price");
        ddProductItem.originalPrice = jsonObject.optString("original_price");
        ddProductItem.showPriceName = jsonObject.optString("show_price_name");
        JSONArray tags = jsonObject.optJSONArray("product_tags");
        ddProductItem.productTags.addAll(parseProductTags(tags));
        return ddProductItem;
    }

    /**
     * Builds a fans-coupon block from "data". That object holds "activity_serial_nums" and a
     * "coupons" array, and each activity in it wraps its own "coupons" array. Any failure while
     * reading the nested parts makes the whole method return null instead of a partial block.
     */
    public static FansCouponData parseFansCoupon(JSONObject jsonObject) {
        FansCouponData fansCouponData;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23527, new Class[]{JSONObject.class}, FansCouponData.class);
        if (proxyResult.isSupported) {
            return (FansCouponData) proxyResult.result;
        }
        try {
            FansCouponData fansCouponData2 = new FansCouponData();
            fansCouponData2.block_name = jsonObject.optString("block_name");
            fansCouponData2.name = jsonObject.optString("name");
            FansCouponData.DataBean dataBean = new FansCouponData.DataBean();
            // Unlike the other parsers, the results of optJSONObject and optJSONArray are used
            // without a null check. A missing "data" or "coupons" throws a NullPointerException,
            // which the catch below turns into a null result.
            JSONObject dataObj = jsonObject.optJSONObject("data");
            dataBean.activity_serial_nums = dataObj.optString("activity_serial_nums");
            dataBean.coupons = new ArrayList<>();
            JSONArray couponsObj = dataObj.optJSONArray("coupons");
            int couponSize = couponsObj.length();
            for (int index = 0; index < couponSize; index++) {
                // getJSONObject throws a JSONException when an element is not an object. A single
                // bad activity therefore discards the entire block, not just that entry.
                JSONObject couponData = couponsObj.getJSONObject(index);
                FansCouponData.DataBean.CouponsBean couponsBean = new FansCouponData.DataBean.CouponsBean();
                couponsBean.status = couponData.optString("status");
                couponsBean.activityDescription = couponData.optString("activityDescription");
                couponsBean.activityEveryoneRecNum = couponData.optInt("activityEveryoneRecNum");
                couponsBean.activityExchangeType = couponData.optInt("activityExchangeType");
                couponsBean.activityPointValue = couponData.optInt("activityPointValue");
                couponsBean.activityStartDate = couponData.optString("activityStartDate");
                couponsBean.activityEndDate = couponData.optString("activityEndDate");
                couponsBean.activityValidateGraphCode = couponData.optInt("activityValidateGraphCode");
                couponsBean.activityUserLimitDescription = couponData.optString("activityUserLimitDescription");
                couponsBean.activityIsNewCust = couponData.optInt("activityIsNewCust");
                couponsBean.activitySerialNumber = couponData.optString("activitySerialNumber");
                // A missing inner "coupons" array also throws on length() and ends in null. An
                // empty inner array is accepted.
                JSONArray couponObj = couponData.optJSONArray("coupons");
                // Only the first inner coupon is read; further coupons in the same activity are
                // ignored. For example, an inner array of three coupons fills the bean from index
                // 0 only.
                if (couponObj.length() > 0) {
                    JSONObject childCoupon = couponObj.getJSONObject(0);
                    couponsBean.couponDescription = childCoupon.optString("couponDescription");
                    couponsBean.couponValue = childCoupon.optString("couponValue");
                    couponsBean.couponMinUseValue = childCoupon.optString("couponMinUseValue");
                    couponsBean.couponStartDate = childCoupon.optString("couponStartDate");
                    couponsBean.couponEndDate = childCoupon.optString("couponEndDate");
                    couponsBean.couponType = childCoupon.optInt("couponType");
                    couponsBean.couponProductAppUrl = childCoupon.optString("couponProductAppUrl");
                    couponsBean.couponUseScopeDesc = childCoupon.optString("couponUseScopeDesc");
                    couponsBean.applyId = childCoupon.optString("applyId");
                    couponsBean.faceValueUnit = childCoupon.optString("faceValueUnit");
                    couponsBean.couponApplyMoneyType = childCoupon.optInt("couponApplyMoneyType");
                    couponsBean.couponMinDiscountDescription = childCoupon.optString("couponMinDiscountDescription");
                    couponsBean.couponValidDate = childCoupon.optString("couponValidDate");
                    couponsBean.couponProductMinaUrl = childCoupon.optString("couponProductMinaUrl");
                    couponsBean.couponUseDesc1 = childCoupon.optString("couponUseDesc1");
                    couponsBean.couponUseDesc2 = childCoupon.optString("couponUseDesc2");
                    couponsBean.couponUseDesc3 = childCoupon.optString("couponUseDesc3");
                    // viewType and block_name are copied from the outer block only inside this
                    // branch. An activity with an empty inner array keeps their default values.
                    couponsBean.viewType = fansCouponData2.name;
                    couponsBean.block_name = fansCouponData2.block_name;
                }
                // The bean is added even when it has no inner coupon, so the list length always
                // equals the outer array length on success.
                dataBean.coupons.add(couponsBean);
            }
            fansCouponData2.data = dataBean;
            fansCouponData = fansCouponData2;
        } catch (Exception e) {
            fansCouponData = null;
            e.printStackTrace();
        }
        return fansCouponData;
    }

    /**
     * Follows exactly the same steps as parseFansCoupon, with the same null-on-failure rule. It
     * reads the same keys and copies only the first inner coupon of each activity.
     */
    public static FansCouponData parseFansCouponV2(JSONObject jsonObject) {
        FansCouponData fansCouponData;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23528, new Class[]{JSONObject.class}, FansCouponData.class);
        if (proxyResult.isSupported) {
            return (FansCouponData) proxyResult.result;
        }
        try {
            FansCouponData fansCouponData2 = new FansCouponData();
            fansCouponData2.block_name = jsonObject.optString("block_name");
            fansCouponData2.name = jsonObject.optString("name");
            FansCouponData.DataBean dataBean = new FansCouponData.DataBean();
            JSONObject dataObj = jsonObject.optJSONObject("data");
            dataBean.activity_serial_nums = dataObj.optString("activity_serial_nums");
            dataBean.coupons = new ArrayList<>();
            // A missing "coupons" array or missing "data" object makes the next access throw, and
            // the result becomes null.
            JSONArray couponsObj = dataObj.optJSONArray("coupons");
            int couponSize = couponsObj.length();
            for (int index = 0; index < couponSize; index++) {
                JSONObject couponData = couponsObj.getJSONObject(index);
                FansCouponData.DataBean.CouponsBean couponsBean = new FansCouponData.DataBean.CouponsBean();
                couponsBean.status = couponData.optString("status");
                couponsBean.activityDescription = couponData.optString("activityDescription");
                couponsBean.activityEveryoneRecNum = couponData.optInt("activityEveryoneRecNum");
                couponsBean.activityExchangeType = couponData.optInt("activityExchangeType");
                couponsBean.activityPointValue = couponData.optInt("activityPointValue");
                couponsBean.activityStartDate = couponData.optString("activityStartDate");
                couponsBean.activityEndDate = couponData.optString("activityEndDate");
                couponsBean.activityValidateGraphCode = couponData.optInt("activityValidateGraphCode");
                couponsBean.activityUserLimitDescription = couponData.optString("activityUserLimitDescription");
                couponsBean.activityIsNewCust = couponData.optInt("activityIsNewCust");
                couponsBean.activitySerialNumber = couponData.optString("activitySerialNumber");
                JSONArray couponObj = couponData.optJSONArray("coupons");
                // An empty inner array leaves the coupon detail fields, viewType and block_name at
                // their defaults, but the bean is still added.
                if (couponObj.length() > 0) {
                    JSONObject childCoupon = couponObj.getJSONObject(0);
                    couponsBean.couponDescription = childCoupon.optString("couponDescription");
                    couponsBean.couponValue = childCoupon.optString("couponValue");
                    couponsBean.couponMinUseValue = childCoupon.optString("couponMinUseValue");
                    couponsBean.couponStartDate = childCoupon.optString("couponStartDate");
                    couponsBean.couponEndDate = childCoupon.optString("couponEndDate");
                    couponsBean.couponType = childCoupon.optInt("couponType");
                    couponsBean.couponProductAppUrl = childCoupon.optString("couponProductAppUrl");
                    couponsBean.couponUseScopeDesc = childCoupon.optString("couponUseScopeDesc");
                    couponsBean.applyId = childCoupon.optString("applyId");
                    couponsBean.faceValueUnit = childCoupon.optString("faceValueUnit");
                    couponsBean.couponApplyMoneyType = childCoupon.optInt("couponApplyMoneyType");
                    couponsBean.couponMinDiscountDescription = childCoupon.optString("couponMinDiscountDescription");
                    couponsBean.couponValidDate = childCoupon.optString("couponValidDate");
                    couponsBean.couponProductMinaUrl = childCoupon.optString("couponProductMinaUrl");
                    couponsBean.couponUseDesc1 = childCoupon.optString("couponUseDesc1");
                    couponsBean.couponUseDesc2 = childCoupon.optString("couponUseDesc2");
                    couponsBean.couponUseDesc3 = childCoupon.optString("couponUseDesc3");
                    couponsBean.viewType = fansCouponData2.name;
                    couponsBean.block_name = fansCouponData2.block_name;
                }
                dataBean.coupons.add(couponsBean);
            }
            fansCouponData2.data = dataBean;
            fansCouponData = fansCouponData2;
        } catch (Exception e) {
            fansCouponData = null;
            e.printStackTrace();
        }
        return fansCouponData;
    }

    /**
     * Presence test used by every optional-object branch. optJSONObject returns null for a missing
     * key, a JSON null value or a non-object value, so those three cases are all reported as true
     * here.
     */
    private static boolean isNullJson(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, patchRedirect, true, 23529, new Class[]{JSONObject.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return jsonObject == null || JSONObject.NULL.equals(jsonObject);
    }

    /**
     * Returns true for a null reference or a zero-length array. Loops guarded by it therefore
     * never call length() on null.
     */
    private static boolean isEmptyArray(JSONArray jsonArray) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonArray}, null, patchRedirect, true, 23530, new Class[]{JSONArray.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return jsonArray == null || jsonArray.length() == 0;
    }
}
