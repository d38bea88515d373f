/*
 * Sends one request for colour and size choices for several products, together with city, town,
 * shop and warehouse ids, and parses the "data" array of the reply. Each array element becomes a
 * ColorSizeForReturnData (groups of items keyed by colour and by size), which is then reshaped
 * into a ColorSizeEntity holding colour and size lists, cross lists and a flat product list. Both
 * results are stored in maps keyed by the product id string and exposed through the two getters.
 * parseData only adds or replaces entries, so keys from earlier replies stay in the maps.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.ColorSizeForReturnData;
import com.dangdang.buy2.model.ColorSizeItemForReturn;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.ColorSizeEntity.CSProduct;
import com.dangdang.model.ColorSizeEntity.ColorSize;
import com.dangdang.model.ColorSizeEntity.SizeColor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 颜色尺寸计算的Request
 *
 */
public final class ColorSizeForReturnRequest extends ApiRequest {

    /**
     * Robust hot-fix redirect; when a patch handles a call, each PatchProxy.proxy check below
     * returns early and the original body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 商品id
     */
    private String productIds = "";
    /**
     * 商品商城id
     */
    private String mediums = "";
    /**
     * 城市id
     */
    private String cityId = "";
    /**
     * 城镇id
     */
    private String townId = "";
    /**
     * 分店id
     */
    private String shopId = "";
    /**
     * 仓库id
     */
    private String warehouseId = "";
    /**
     * Keyed by product id string; holds the ColorSizeEntity derived from each parsed element.
     */
    private HashMap<String, ColorSizeEntity> colorSizeEntities = new HashMap<String, ColorSizeEntity>();

    /**
     * KEY=productId
     */
    private HashMap<String, ColorSizeForReturnData> colorSizeForReturnMap = new HashMap<String, ColorSizeForReturnData>();

    /**
     * Returns the live map, so a caller sees entries added by later replies.
     */
    public HashMap<String, ColorSizeEntity> getColorSizeEntities() {
        return colorSizeEntities;
    }

    public HashMap<String, ColorSizeForReturnData> getColorSizeForReturnMap() {
		return colorSizeForReturnMap;
	}

	/**
	 * Every argument is sent verbatim as a request parameter; a null argument is put into the map
	 * as null.
	 */
	public ColorSizeForReturnRequest(Context context, String productIds, String mediums, String cityId, String townId, String shopId,
                                     String warehouseId) {
        super(context);
        this.productIds = productIds;
        this.mediums = mediums;
        this.cityId = cityId;
        this.townId = townId;
        this.shopId = shopId;
        this.warehouseId = warehouseId;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 32281, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        map.put("action", "get_color_size_for_return");
        map.put("product_ids", productIds);
        map.put("mediums", mediums);
        map.put("city_id", cityId);
        map.put("town_id", townId);
        map.put("shop_id", shopId);
        map.put("warehouse_id", warehouseId);
        super.request(map);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32282, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        // The base handler runs first, then this class fills its two maps from the same JSON.
        super.hanler(json);
        parseData(json);
    }

    private void parseData(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32283, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        // A missing or empty "data" array adds nothing and leaves both maps as they were.
        JSONArray arrResultJson = json.optJSONArray("data");

        if (arrResultJson != null && arrResultJson.length() > 0) {
            JSONObject resultJson;
            int arrResultSize = arrResultJson.length();
            for (int j = 0; j < arrResultSize; j++) {
                resultJson = arrResultJson.optJSONObject(j);
                if (resultJson != null) {
                    ColorSizeForReturnData colorSizeData = new ColorSizeForReturnData();
                    colorSizeData.currentColor = resultJson.optString("currentColor");
                    colorSizeData.currentSize = resultJson.optString("currentSize");
                    colorSizeData.isShowColorSize = resultJson.optInt("isShowColorSize");
                    // optInt yields 0 for a missing or non-numeric value, so such an element is
                    // stored under key "0"; a value of 12345 gives "12345".
                    colorSizeData.productId = resultJson.optInt("productId") + "";
                    if (!TextUtils.isEmpty(colorSizeData.productId)) {
                        colorSizeForReturnMap.put(colorSizeData.productId, colorSizeData);
                    }
                    // 颜色组
                    JSONObject colorItemsObj = resultJson.optJSONObject("colorGroupItems");

                    // colorGroupItems maps each colour name to an array of item objects; the names
                    // are kept in key order in mColorGroupItems and their items in
                    // mColorGroupItemsMap.
                    if (colorItemsObj != null && colorItemsObj.length() > 0) {
                        Iterator iter = colorItemsObj.keys();
                        String color = null;
                        while (iter.hasNext()) {
                            color = (String) iter.next();

                            colorSizeData.mColorGroupItems.add(color);
                            JSONArray colorItemsArray = colorItemsObj.optJSONArray(color);
                            // The list is created even when the colour's array is missing or
                            // empty, so every colour key gets an entry, possibly an empty one.
                            ArrayList<ColorSizeItemForReturn> colorItemList = new ArrayList<ColorSizeItemForReturn>();
                            if (colorItemsArray != null && colorItemsArray.length() > 0) {
                                int itemCount = colorItemsArray.length();
                                for (int m = 0; m < itemCount; m++) {
                                    JSONObject colorItem = colorItemsArray.optJSONObject(m);
                                    ColorSizeItemForReturn colorSizeItem = new ColorSizeItemForReturn();
                                    // Ids are read as ints and turned into strings, so a missing
                                    // id becomes "0".
                                    colorSizeItem.cMain_product_id = colorItem.optInt("main_product_id") + "";
                                    colorSizeItem.cMedium_scope_id = colorItem.optInt("medium_scope_id");
                                    colorSizeItem.cStock = colorItem.optInt("stock");
                                    colorSizeItem.cStoreId = colorItem.optInt("storeId");
                                    colorSizeItem.cProduct_id = colorItem.optInt("product_id") + "";
                                    colorSizeItem.cProduct_name = colorItem.optString("product_name");
                                    colorSizeItem.cImage = colorItem.optString("image");
                                    colorSizeItem.cColor = colorItem.optString("color");
                                    colorSizeItem.cSize = colorItem.optString("size");
                                    colorSizeItem.cChange_color_and_size = colorItem.optInt("change_color_and_size");
                                    colorItemList.add(colorSizeItem);
                                }
                            }
                            // A repeated colour key would replace the earlier list in the map but
                            // add the name to mColorGroupItems again.
                            colorSizeData.mColorGroupItemsMap.put(color, colorItemList);
                        }
                    }

                    // 尺寸组合
                    JSONObject sizeItemsObj = resultJson.optJSONObject("sizeGroupItems");

                    // Same layout as the colour groups, with each size name mapped to its item
                    // array.
                    if (sizeItemsObj != null && sizeItemsObj.length() > 0) {
                        Iterator iter = sizeItemsObj.keys();
                        String size = null;
                        while (iter.hasNext()) {
                            size = (String) iter.next();
                            colorSizeData.mSizeGroupItems.add(size);
                            JSONArray sizeItemsArray = sizeItemsObj.optJSONArray(size);
                            ArrayList<ColorSizeItemForReturn> sizeItemList = new ArrayList<ColorSizeItemForReturn>();
                            if (sizeItemsArray != null && sizeItemsArray.length() > 0) {
                                int itemCount = sizeItemsArray.length();
                                for (int m = 0; m < itemCount; m++) {
                                    JSONObject sizeItem = sizeItemsArray.optJSONObject(m);
                                    ColorSizeItemForReturn colorSizeItem = new ColorSizeItemForReturn();
                                    colorSizeItem.cMain_product_id = sizeItem.optInt("main_product_id") + "";
                                    colorSizeItem.cMedium_scope_id = sizeItem.optInt("medium_scope_id");
                                    colorSizeItem.cStock = sizeItem.optInt("stock");
                                    colorSizeItem.cStoreId = sizeItem.optInt("storeId");
                                    colorSizeItem.cProduct_id = sizeItem.optInt("product_id") + "";
                                    colorSizeItem.cProduct_name = sizeItem.optString("product_name");
                                    colorSizeItem.cImage = sizeItem.optString("image");
                                    colorSizeItem.cColor = sizeItem.optString("color");
                                    colorSizeItem.cSize = sizeItem.optString("size");
                                    colorSizeItem.cChange_color_and_size = sizeItem.optInt("change_color_and_size");
                                    sizeItemList.add(colorSizeItem);
                                }
                            }
                            colorSizeData.mSizeGroupItemsMap.put(size, sizeItemList);
                        }
                    }



                    {
                        /**
                         * <color>颜色列表</color>
                         * <sizes>尺码列表</sizes>
                         * <colorSizes>颜色尺码的数组列表</colorSizes>
                         * <sizeColors>尺码颜色的数组列表</sizeColors>
                         */
                        ColorSizeEntity colorsizeEntity = new ColorSizeEntity();
                        // The axis labels are fixed here rather than read from the reply.
                        colorsizeEntity.colorName = "颜色";
                        colorsizeEntity.sizeName = "尺寸";
                        colorsizeEntity.productIdForReturn = colorSizeData.productId;

                        // The entity is registered before it is filled; since the same object is
                        // stored, the fields set below are visible through the map.
                        if (!TextUtils.isEmpty(colorsizeEntity.productIdForReturn)) {
                            colorSizeEntities.put(colorsizeEntity.productIdForReturn, colorsizeEntity);
                        }

                        //color
                        if (colorSizeData.mColorGroupItems != null
                                && colorSizeData.mColorGroupItems.size() > 0) {
                            // Only colour names that are non-empty are copied; an absent colour
                            // group leaves colors unassigned.
                            colorsizeEntity.colors = new ArrayList<String>();
                            int colorListSize =  colorSizeData.mColorGroupItems.size();
                            for (int k = 0; k < colorListSize; k++) {
                                String color = colorSizeData.mColorGroupItems.get(k);
                                if (!TextUtils.isEmpty(color)) {
                                    colorsizeEntity.colors.add(color);
                                }

                            }
                        }
                        //size
                        if (colorSizeData.mSizeGroupItems != null
                                && colorSizeData.mSizeGroupItems.size() > 0) {
                            colorsizeEntity.sizes = new ArrayList<String>();
                            int sizeListSize =  colorSizeData.mSizeGroupItems.size();
                            for (int k = 0; k < sizeListSize; k++) {
                                String size =  colorSizeData.mSizeGroupItems.get(k);
                                if (!TextUtils.isEmpty(size)) {
                                    colorsizeEntity.sizes.add(size);
                                }

                            }
                        }
                        //colorSizes
                        if (colorSizeData.mColorGroupItemsMap != null
                                && colorSizeData.mColorGroupItemsMap.size() > 0) {
                            // One ColorSize per colour in mColorGroupItems order, listing the
                            // cSize of each of its items without removing duplicates or empty
                            // values; example: colour "红" with items sized "M" and "L" gives 红 →
                            // [M, L].
                            colorsizeEntity.colorSizes = new ArrayList<ColorSize>();

                            // Iterates the name list rather than the map so the order follows the
                            // reply's key order.
                            int colorSize =  colorSizeData.mColorGroupItems.size();
                            for (int k = 0; k < colorSize; k++) {
                                ArrayList<ColorSizeItemForReturn> colorProductItem = colorSizeData.mColorGroupItemsMap
                                        .get(colorSizeData.mColorGroupItems.get(k));

                                ColorSize colorSizeEntity = new ColorSizeEntity.ColorSize();
                                colorSizeEntity.color = colorSizeData.mColorGroupItems.get(k);
                                colorSizeEntity.sizes = new ArrayList<String>();
                                if (colorProductItem != null && colorProductItem.size() > 0) {
                                    for (int l = 0; l < colorProductItem.size(); l++) {
                                        String sizes = colorProductItem.get(l).cSize;

                                        colorSizeEntity.sizes.add(sizes);
                                    }
                                }
                                colorsizeEntity.colorSizes.add(colorSizeEntity);

                            }
                        }

                        //sizeColors
                        if (colorSizeData.mSizeGroupItemsMap != null
                                && colorSizeData.mSizeGroupItemsMap.size() > 0) {
                            // Mirror of colorSizes: one SizeColor per size, listing the cColor of
                            // each item under that size.
                            colorsizeEntity.sizeColors = new ArrayList<SizeColor>();
                            int size = colorSizeData.mSizeGroupItems.size();
                            for (int k = 0; k < size; k++) {
                                ArrayList<ColorSizeItemForReturn> sizeProductItem = colorSizeData.mSizeGroupItemsMap.get(colorSizeData.mSizeGroupItems.get(k));
                                SizeColor colorSizeEntry = new ColorSizeEntity.SizeColor();
                                colorSizeEntry.size = colorSizeData.mSizeGroupItems.get(k);
                                colorSizeEntry.colors = new ArrayList<String>();
                                if (sizeProductItem != null && sizeProductItem.size() > 0) {
                                    for (int l = 0; l < sizeProductItem.size(); l++) {
                                        String color =  sizeProductItem.get(l).cColor;

                                            colorSizeEntry.colors.add(color);
                                    }
                                }
                                colorsizeEntity.sizeColors.add(colorSizeEntry);
                            }
                        }

                        //product
                        CSProduct product = null;

                        // products is always assigned, so it is an empty list when neither group
                        // is present.
                        colorsizeEntity.products = new ArrayList<CSProduct>();
                        // Adds one CSProduct per item under every colour group, and the size-group
                        // loop below appends one per item under every size group; with 2 colours
                        // of 1 item each and 1 size of 2 items the list holds 4 products.
                        if (colorSizeData.mColorGroupItemsMap != null
                                && colorSizeData.mColorGroupItemsMap.size() > 0) {

                            int colorSize =  colorSizeData.mColorGroupItems.size();
                            for (int k = 0; k < colorSize; k++) {
                                ArrayList<ColorSizeItemForReturn> colorProductItem = colorSizeData.mColorGroupItemsMap
                                        .get(colorSizeData.mColorGroupItems.get(k));

                                if (colorProductItem != null && colorProductItem.size() > 0) {
                                    for (int l = 0; l < colorProductItem.size(); l++) {
                                        product = new CSProduct();
                                        ColorSizeItemForReturn colorSizeItem = colorProductItem
                                                .get(l);
                                        product.color = colorSizeItem.cColor;
                                        product.size = colorSizeItem.cSize;
                                        // prdid takes the main product id and itemid the item's
                                        // own product id.
                                        product.prdid = colorSizeItem.cMain_product_id;
                                        product.itemid = colorSizeItem.cProduct_id;
                                        product.image = colorSizeItem.cImage;
                                        product.productName = colorSizeItem.cProduct_name;
                                        colorsizeEntity.products.add(product);
                                    }
                                }

                            }
                        }

                        // Runs independently of the colour loop, so an item listed under both a
                        // colour and a size is added once from each.
                        if (colorSizeData.mSizeGroupItemsMap != null
                                && colorSizeData.mSizeGroupItemsMap.size() > 0) {

                            int colorSize =  colorSizeData.mSizeGroupItems.size();
                            for (int k = 0; k < colorSize; k++) {
                                ArrayList<ColorSizeItemForReturn> colorProductItem = colorSizeData.mSizeGroupItemsMap
                                        .get(colorSizeData.mSizeGroupItems.get(k));

                                if (colorProductItem != null && colorProductItem.size() > 0) {
                                    for (int l = 0; l < colorProductItem.size(); l++) {
                                        product = new CSProduct();
                                        ColorSizeItemForReturn colorSizeItem = colorProductItem
                                                .get(l);
                                        product.color = colorSizeItem.cColor;
                                        product.size = colorSizeItem.cSize;
                                        product.prdid = colorSizeItem.cMain_product_id;
                                        product.itemid = colorSizeItem.cProduct_id;
                                        product.image = colorSizeItem.cImage;
                                        product.productName = colorSizeItem.cProduct_name;
                                        colorsizeEntity.products.add(product);
                                    }
                                }

                            }
                        }

                        // Stores the same entity object again under the same key.
                        if (!TextUtils.isEmpty(colorsizeEntity.productIdForReturn)) {
                            colorSizeEntities.put(colorsizeEntity.productIdForReturn, colorsizeEntity);
                        }
                    }
                    // Stores the same data object again under its product id.
                    if (!TextUtils.isEmpty(colorSizeData.productId)) {
                        colorSizeForReturnMap.put(colorSizeData.productId, colorSizeData);
                    }

                }
            }
        }

    }
}
