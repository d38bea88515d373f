/*
 * Requests the color and size choices for one product id and parses the JSON reply into a single
 * ColorSizeEntity2, which callers read through getColorSizeEntity. request adds the action and pid
 * parameters before handing off to ApiRequest, and the reply reaches hanler, which lets the base
 * class handle it first and then fills the entity. Parsing fills, in order, the product variants,
 * the main product, the color and size lists, and two indexes that map each color to its sizes and
 * each size to its colors. A section missing from the reply leaves the matching entity field
 * unchanged.
 */
package com.dangdang.live.colorSize;

import android.content.Context;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品尺寸颜色信选择请求
 * 
 */
public final class ColorSizeRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created once per request object and filled in place, so each parsed reply overwrites only
     * the fields whose section is present.
     */
    private ColorSizeEntity2 colorSizeEntity;
    /**
     * The only constructor always replaces this initial value with its pid argument.
     */
    private String pid = "410006204";

    public ColorSizeRequest(Context context, String pid) {
        super(context);
        this.pid = pid;
        
        this.colorSizeEntity = new ColorSizeEntity2();
    }

    /**
     * Returns the same instance the parser fills, so its fields are populated only after hanler
     * has run.
     */
    public final ColorSizeEntity2 getColorSizeEntity() {
        return colorSizeEntity;
    }
    
    @Override
    public final void request(Map<String, String> mParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { mParams }, this, patchRedirect, false, 30365, new Class[] { Map.class }, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Written into the caller's map, so the map passed in is modified, and any existing action
        // or pid entries are replaced.
        mParams.put("action", "get_color_size");
        mParams.put("pid", pid);
        super.request(mParams);
    }

    /**
     * 数据解析处理
     * 
     */
    @Override
    public final void hanler(JSONObject object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { object }, this, patchRedirect, false, 30366, new Class[] { JSONObject.class }, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // The base handler runs before any of the color and size data is parsed.
        super.hanler(object);
        handlerColorSize(object);
    }
    
    private void handlerColorSize(JSONObject object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { object }, this, patchRedirect, false, 30367, new Class[] { JSONObject.class }, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Set before the product loop because each variant copies these two names; optString
        // yields an empty string when a key is missing.
        colorSizeEntity.colorName = object.optString("attr1_name");
        colorSizeEntity.sizeName = object.optString("attr2_name");
        
        // 颜色规格对应的商品列表
        {
            JSONArray products = object.optJSONArray("product");
            // JSONObject.NULL.equals also returns true for a Java null, so this skips a missing
            // key, an explicit JSON null and an empty array alike, and products then keeps its
            // earlier value.
            if(!JSONObject.NULL.equals(products) && products.length() > 0){
                ArrayList<ColorSizeEntity2.CSProduct> list = new ArrayList<ColorSizeEntity2.CSProduct>();
                
                int len = products.length();
                for (int i = 0; i < len; i++) {
                    JSONObject product = products.optJSONObject(i);
                    // Elements that are not JSON objects are skipped rather than added as empty
                    // products.
                    if(product != null && !JSONObject.NULL.equals(product)){
                        
                        ColorSizeEntity2.CSProduct colorsize = new ColorSizeEntity2.CSProduct();
                        colorsize.colorName = colorSizeEntity.colorName;
                        colorsize.sizeName = colorSizeEntity.sizeName;

                        colorsize.productId = product.optString("prdid");
                        colorsize.itemId = product.optString("itemid");
                        colorsize.color = product.optString("color");
                        colorsize.size = product.optString("size");
                        colorsize.imageCount = product.optString("num_image");
                        colorsize.image = product.optString("image");
                        colorsize.salePrice = product.optString("salePrice");
                        colorsize.originalPrice = product.optString("OriginalPrice");
                        colorsize.discount = product.optString("discount");
                        colorsize.economy = product.optString("economy");
                        colorsize.vipPrice = product.optString("vipPrice");
                        colorsize.points = product.optString("points");
                        colorsize.colorIndex = product.optString("color_index");

                        // 移动独占价信息
                        {
                            // Both exclusive prices stay null when the reply has no
                            // mobile_exclusive_price object.
                            JSONObject exclusive = product.optJSONObject("mobile_exclusive_price");
                            if(exclusive != null && !JSONObject.NULL.equals(exclusive)){
                                colorsize.exclusivePrice = exclusive.optString("exclusive_price");
                                colorsize.exclusivePriceMax = exclusive.optString("exclusive_price_max");
                            }

                            colorsize.promoPrice = product.optString("promoPrice");
                            colorsize.showPriceName = product.optString("show_price_name");
                            // Looked up indirectly: if show_price_name is "salePrice",
                            // showPriceValue receives the product's salePrice string.
                            colorsize.showPriceValue = product.optString(colorsize.showPriceName);
                            // optString replaces the field's "0" default, with an empty string
                            // when the key is absent.
                            colorsize.itemMobileExclusivePrice = product.optString("item_mobile_exclusive_price");
                        }

                        list.add(colorsize);
                    }
                }
                colorSizeEntity.products = list;
                DebugLog.info("products-->" + list.size());
            }
        }
        
        // 主商品信息
        {
            colorSizeEntity.colorName = object.optString("attr1_name");
            colorSizeEntity.sizeName = object.optString("attr2_name");
            
            JSONObject product = object.optJSONObject("mainproduct");
            // A missing mainproduct leaves mainProduct unchanged. Only a subset of fields is
            // parsed, so color, size, itemId, salePrice and the exclusive prices stay null, and
            // colorName and sizeName come from this object rather than from attr1_name and
            // attr2_name.
            if(!JSONObject.NULL.equals(product)){

                ColorSizeEntity2.CSProduct mainProduct = new ColorSizeEntity2.CSProduct();

                mainProduct.productId = product.optString("prdid");
                mainProduct.colorCount = product.optString("colorCount");
                mainProduct.colorName = product.optString("colorName");
                mainProduct.sizeName = product.optString("sizeName");
                mainProduct.imageCount = product.optString("num_image");
                mainProduct.sizeCount = product.optString("sizeCount");
                mainProduct.originalPrice = product.optString("OriginalPrice");
                mainProduct.minSalePrice = product.optString("minsalePrice");
                mainProduct.maxSalePrice = product.optString("maxsalePrice");
                mainProduct.discount = product.optString("discount");
                mainProduct.economy = product.optString("economy");
                mainProduct.vipPrice = product.optString("vipPrice");
                
                colorSizeEntity.mainProduct = mainProduct;
            }
        }
        
        // 颜色列表
        ArrayList<String> colorlist = new ArrayList<String>();
        {
            JSONArray colors = object.optJSONArray("attr1");
            if(!JSONObject.NULL.equals(colors)){
                int len = colors.length();
                for (int i = 0; i < len; i++) {
                    // Each element is cast to String, so the array must hold JSON strings; entries
                    // for which CommonUtils.isEmptyString is true are dropped.
                    String color = (String) colors.opt(i);
                    DebugLog.info("color->" + color);
                    if(!CommonUtils.isEmptyString(color)){
                        colorlist.add(color);
                    }
                }
                // colorlist is declared outside this block because the color-to-sizes index below
                // iterates it.
                colorSizeEntity.colors = colorlist;
            }
        }
        
        // 规格列表
        ArrayList<String> sizelist = new ArrayList<String>();
        {
            JSONArray sizes = object.optJSONArray("attr2");
            if(!JSONObject.NULL.equals(sizes)){
                int len = sizes.length();
                for (int i = 0; i < len; i++) {
                    String size = (String) sizes.opt(i);
                    DebugLog.info("size->" + size);
                    if(!CommonUtils.isEmptyString(size)){
                        sizelist.add(size);
                    }
                }
                colorSizeEntity.sizes = sizelist;
            }
        }
        
        // 根据颜色找规格信息
        {
            ArrayList<ColorSizeEntity2.ColorSize> colorSizelist = new ArrayList<ColorSizeEntity2.ColorSize>();
            JSONObject color_sizes = object.optJSONObject("attr1_array");
            if(!JSONObject.NULL.equals(color_sizes)){
                // Keys come from the filtered color list, not from attr1_array itself, so the
                // output follows attr1's order and ignores extra keys.
                if(! colorlist.isEmpty()){
                    int len = colorlist.size();

                    for (int i = 0; i < len; i++) {
                        ColorSizeEntity2.ColorSize colorSize = new ColorSizeEntity2.ColorSize();

                        String color = colorlist.get(i);
                        colorSize.color = color;
                        
                        JSONArray sizes = color_sizes.optJSONArray(color);
                        ArrayList<String> sizesOfColor = new ArrayList<String>();
                        // A color with no array under its key still gets an entry, with sizes left
                        // null; e.g. attr1 ["red","blue"] with attr1_array {"red":["S","M"]} gives
                        // red→[S, M] and blue→null.
                        if(!JSONObject.NULL.equals(sizes)){
                            int sizeCount = sizes.length();
                            for (int j = 0; j < sizeCount; j++) {
                                String size = (String) sizes.opt(j);
                                DebugLog.info("color'size->" + color + "  " + size);
                                // Unlike the top-level lists, sizes here are not filtered for
                                // empty values.
                                sizesOfColor.add(size);
                            }
                            colorSize.sizes = sizesOfColor;
                        }
                        colorSizelist.add(colorSize);
                    }
                }
                // Assigned whenever attr1_array is present, giving an empty list if no colors were
                // parsed.
                colorSizeEntity.colorSizes = colorSizelist;
            }
        }
        
        // 根据规格找颜色信息
        {
            ArrayList<ColorSizeEntity2.SizeColor> sizeColorlist = new ArrayList<ColorSizeEntity2.SizeColor>();
            JSONObject color_sizes = object.optJSONObject("attr2_array");
            if(!JSONObject.NULL.equals(color_sizes)){
                // Mirrors the color index: keys come from the filtered size list, in attr2 order.
                if(! sizelist.isEmpty()){
                    int len = sizelist.size();

                    for (int i = 0; i < len; i++) {
                        ColorSizeEntity2.SizeColor sizeColor = new ColorSizeEntity2.SizeColor();

                        String size = sizelist.get(i);
                        sizeColor.size = size;
                        
                        JSONArray colors = color_sizes.optJSONArray(size);
                        ArrayList<String> colorsOfSize = new ArrayList<String>();
                        if(!JSONObject.NULL.equals(colors)){
                            int colorCount = colors.length();
                            for (int j = 0; j < colorCount; j++) {
                                String color = (String) colors.opt(j);
                                DebugLog.info("size'color->" + size + "  " + color);
                                colorsOfSize.add(color);
                            }
                            // A size missing from attr2_array keeps a null colors list but is
                            // still added.
                            sizeColor.colors = colorsOfSize;
                        }
                        sizeColorlist.add(sizeColor);
                    }
                }
                // An empty list is stored when attr2_array exists but no sizes were parsed.
                colorSizeEntity.sizeColors = sizeColorlist;
            }
        }
    }
}
