/*
 * Requests colour and size data for one product id and writes the reply into a single
 * ColorSizeEntity created by the constructor and read through getColorSizeEntity. parseData fills
 * it in separate blocks: axis names, the variant product list, the main product summary, the
 * colour and size lists, then for each colour its sizes and for each size its colours. Each block
 * checks its own JSON key, and a missing key leaves the matching entity fields as they were. The
 * cross lists are built from the filtered colour and size lists, so the attr1 and attr2 blocks
 * must run before them.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.ColorSizeEntity.CSProduct;
import com.dangdang.model.ColorSizeEntity.ColorSize;
import com.dangdang.model.ColorSizeEntity.SizeColor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 颜色尺寸计算的Request
 * 
 *
 */
public final class ColorSizeRequest extends ApiRequest {

    /**
     * Robust hot-fix redirect; a patch that handles a call makes the method return before its
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private String productId = "";

    public ColorSizeEntity getColorSizeEntity() {
        return colorSizeEntity;
    }

    /**
     * Created in the constructor, so the getter does not return null; each reply is written into
     * this same object.
     */
    private ColorSizeEntity colorSizeEntity;

    public ColorSizeRequest(Context context, String productId) {
        super(context);
        this.productId = productId;
        colorSizeEntity = new ColorSizeEntity();
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 32284, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        map.put("action", "get_color_size");
        map.put("pid", productId);
        super.request(map);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32285, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(json);
        parseData(json);
    }

    private void parseData(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32286, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        {

            // attr1_name and attr2_name are the labels of the two axes; they are copied into every
            // variant below.
            colorSizeEntity.colorName = json.optString("attr1_name");
            colorSizeEntity.sizeName = json.optString("attr2_name");
        }
        {
            JSONArray arr = json.optJSONArray("product");
            // In org.json, JSONObject.NULL.equals returns true for both null and JSON null, so a
            // missing, null or empty "product" array skips the block and keeps the previous
            // products.
            if (!JSONObject.NULL.equals(arr) && arr.length() > 0) {
                CSProduct product = null;
                JSONObject tmpJson = null;
                ArrayList<CSProduct> tmpProducts = new ArrayList<CSProduct>();
                int arrSize = arr.length();
                for (int k = 0; k < arrSize; k++) {
                    tmpJson = arr.optJSONObject(k);
                    // Elements that are not objects are skipped and produce no product.
                    if (tmpJson != null && !JSONObject.NULL.equals(tmpJson)) {
                        product = new CSProduct();
                        product.colorName = colorSizeEntity.colorName;
                        product.sizeName = colorSizeEntity.sizeName;
                        product.prdid = tmpJson.optString("prdid");
                        product.itemid = tmpJson.optString("itemid");
                        product.color = tmpJson.optString("color");
                        product.size = tmpJson.optString("size");
                        product.num_image = tmpJson.optString("num_image"); // 可售商品库存
                        product.image = tmpJson.optString("image");
                        product.salePrice = tmpJson.optString("salePrice"); // 售价
                        product.OriginalPrice = tmpJson.optString("OriginalPrice");
                        product.discount = tmpJson.optString("discount");
                        product.economy = tmpJson.optString("economy");
                        product.vipPrice = tmpJson.optString("vipPrice");
                        product.points = tmpJson.optString("points");
                        product.color_index = tmpJson.optString("color_index");

                        JSONObject exclusivePriceJson = tmpJson.optJSONObject("mobile_exclusive_price");
                        // The exclusive prices are set only when a mobile_exclusive_price object
                        // is present; otherwise they stay at their defaults.
                        if (exclusivePriceJson != null
                                && !JSONObject.NULL.equals(exclusivePriceJson)) {
                            product.exclusive_price = exclusivePriceJson.optString("exclusive_price"); // 移动专享价格
                            product.exclusive_price_max = exclusivePriceJson.optString("exclusive_price_max"); // 移动专享价格的结束价格
                        }
                        product.promoPrice = tmpJson.optString("promoPrice"); // 活动价格
                        product.show_price_name = tmpJson.optString("show_price_name"); // 可售商品应该显示的价格类型
                        // The price comes from the key named by show_price_name; for example, if
                        // show_price_name is "salePrice", price equals the salePrice just read.
                        product.price = tmpJson.optString(product.show_price_name); // 按显示的价格类型取价格
                        product.item_mobile_exclusive_price = tmpJson.optString("item_mobile_exclusive_price"); // 可售商品移动专享价格
                        tmpProducts.add(product);
                    }
                }
                // The whole list is replaced, so variants from an earlier reply are not kept.
                colorSizeEntity.products = tmpProducts;
                DebugLog.info("products-->" + colorSizeEntity.products.size());
            }
            colorSizeEntity.colorName = json.optString("attr1_name");
            colorSizeEntity.sizeName = json.optString("attr2_name");
        }
        {
            JSONObject tmpJson = json.optJSONObject("mainproduct");

            // Same null check as above, so a missing mainproduct keeps the previous mainProduct.
            if (!JSONObject.NULL.equals(tmpJson)) {
                CSProduct product = new CSProduct();
                product.prdid = tmpJson.optString("prdid");
                product.colorCount = tmpJson.optString("colorCount");
                product.colorName = tmpJson.optString("colorName");
                product.sizeName = tmpJson.optString("sizeName");
                product.num_image = tmpJson.optString("num_image");
                product.sizeCount = tmpJson.optString("sizeCount");
                product.OriginalPrice = tmpJson.optString("OriginalPrice");
                // min_show_price and max_show_price give the price range across the sellable
                // variants.
                product.minsalePrice = tmpJson.optString("min_show_price"); // 可售商品最低售价
                product.maxsalePrice = tmpJson.optString("max_show_price"); // 可售商品最高售价
                product.discount = tmpJson.optString("discount"); // 可售商品最低售价折扣
                product.economy = tmpJson.optString("economy"); // 可售商品最低售价省

                product.vipPrice = tmpJson.optString("vipPrice"); // 可售商品最低售价vip价格
                colorSizeEntity.mainProduct = product;
            }
        }

        // 属性列表
        ArrayList<String> colorArray = new ArrayList<String>();
        {
            JSONArray attr1Array = json.optJSONArray("attr1");
            if (!JSONObject.NULL.equals(attr1Array)) {
                int itemCount = attr1Array.length();
                String color = null;
                for (int k = 0; k < itemCount; k++) {
                    // Each element must be a string; any other type makes the cast throw, and
                    // values CommonUtils.isEmptyString rejects are dropped.
                    color = (String) attr1Array.opt(k);
                    DebugLog.info("color->" + color);
                    if (!CommonUtils.isEmptyString(color))
                        colorArray.add(color);
                }
                colorSizeEntity.colors = colorArray; // 颜色属性列表
            }
        }

        // Like colorArray, this list stays empty when attr2 is absent and is used later by the
        // size-colour block.
        ArrayList<String> sizeArray = new ArrayList<String>();
        {
            JSONArray attr2Array = json.optJSONArray("attr2");
            if (!JSONObject.NULL.equals(attr2Array)) {
                String size = null;
                int itemCount = attr2Array.length();

                for (int k = 0; k < itemCount; k++) {
                    size = (String) attr2Array.opt(k);
                    DebugLog.info("size->" + size);
                    if (!CommonUtils.isEmptyString(size))
                        sizeArray.add(size);
                }
                colorSizeEntity.sizes = sizeArray; // 尺寸属性列表
            }
        }
        {
            /**
             * 作成包括颜色尺寸的数组
             */
            ArrayList<ColorSize> colorSizeList = new ArrayList<ColorSize>();
            // attr1_array maps each colour name to an array of its sizes.
            JSONObject attr1ArrayJson = json.optJSONObject("attr1_array");
            if (!JSONObject.NULL.equals(attr1ArrayJson)) {
                ArrayList<String> colorArr = colorArray;
                if (!colorArr.isEmpty()) {
                    int size = colorArr.size();
                    for (int k = 0; k < size; k++) {
                        // This local ColorSize hides the field of the same name until the loop
                        // ends; the assignment after the loop refers to the field.
                        ColorSize colorSizeEntity = new ColorSizeEntity.ColorSize(); // 颜色和对应尺寸
                        String colorName = colorArr.get(k);
                        colorSizeEntity.color = colorName;

                        // Lookup is by the names taken from attr1, so colours that appear only in
                        // attr1_array are ignored, and a colour with no entry keeps sizes
                        // unassigned.
                        JSONArray colorSize = attr1ArrayJson.optJSONArray(colorName);
                        ArrayList<String> sizeArr = new ArrayList<String>();
                        if (!JSONObject.NULL.equals(colorSize)) {
                            String tmp;
                            int colorSizeLength = colorSize.length();
                            for (int m = 0; m < colorSizeLength; m++) {
                                tmp = (String) colorSize.opt(m);
                                DebugLog.info("color'size->" + colorName + "  " + tmp);
                                // Unlike the attr lists, these sizes are not filtered for empty
                                // values.
                                sizeArr.add(tmp);
                            }// for(2)
                            colorSizeEntity.sizes = sizeArr;
                        }
                        colorSizeList.add(colorSizeEntity);
                    } // for(1)
                }
                // Assigned whenever attr1_array is present, so an empty colour list yields an
                // empty colorSizes.
                colorSizeEntity.colorSizes = colorSizeList;
            }
        }

        {
            /**
             * 作成包括尺寸颜色的数组
             */
            ArrayList<SizeColor> colorSizeList = new ArrayList<SizeColor>();
            // attr2_array maps each size name to an array of its colours; the block mirrors the
            // colour-size one.
            JSONObject attr2ArrayJson = json.optJSONObject("attr2_array");
            if (!JSONObject.NULL.equals(attr2ArrayJson)) {
                ArrayList<String> sizeArr = sizeArray;
                if (!sizeArr.isEmpty()) {
                    int size = sizeArr.size();
                    for (int k = 0; k < size; k++) {
                        SizeColor sizeColorEntity = new ColorSizeEntity.SizeColor(); // 尺寸和颜色
                        String sizeName = sizeArr.get(k);
                        sizeColorEntity.size = sizeName;

                        JSONArray sizeColor = attr2ArrayJson.optJSONArray(sizeName);
                        ArrayList<String> colorArr = new ArrayList<String>();
                        if (!JSONObject.NULL.equals(sizeColor)) {
                            String tmp;
                            int sizeColorLength = sizeColor.length();
                            for (int m = 0; m < sizeColorLength; m++) {
                                tmp = (String) sizeColor.opt(m);
                                DebugLog.info("size'color->" + sizeName + "  " + tmp);
                                colorArr.add(tmp);
                            }// for(2)
                            sizeColorEntity.colors = colorArr;
                        }
                        colorSizeList.add(sizeColorEntity);
                    } // for(1)
                }
                // Assigned whenever attr2_array is present, so an empty size list yields an empty
                // sizeColors.
                colorSizeEntity.sizeColors = colorSizeList;
            }
        }

    }
}
