/*
 * Builds the color-and-size floor from a loaded MagicProduct. onProductLoaded copies the product's
 * color map into colorSizeItems, finds the index of the currently chosen color, writes a count
 * text and sets the floor's event type. getImageUrl then returns the large image URL of the item
 * at that index, or an empty string when the list or the index can't be used.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.model.ProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜色尺码楼层
 */
public class ColorSizeFloor extends BaseFloorModel implements ProductDataCallback {
    public static ChangeQuickRedirect redirect;

    public List<ProductItem> colorSizeItems; // 可选商品列表
    public String colorCountText; // 可选颜色个数文案
    public int selectedIndex; // 标记选中颜色下标

    @Override
    public final void onProductLoaded(MagicProduct magicProduct) {
        if (PatchProxy.proxy(new Object[]{magicProduct}, this, redirect, false, 16142, new Class[]{MagicProduct.class}, void.class).isSupported) {
            return;
        }

        // With no color map, every field keeps its previous value, including selectedIndex.
        if (magicProduct.mColorList == null) {
            return;
        }

        int index = 0;
        selectedIndex = 0;
        // A reused list is cleared first, so repeated loads don't append duplicates.
        if (magicProduct.mProduct.colorSizeItem != null) {
            if (colorSizeItems == null) {
                colorSizeItems = new ArrayList<>();
            } else {
                colorSizeItems.clear();
            }

            // Items are matched by color text. If several share the chosen color, the last one
            // wins; with no match the index stays 0. For example, red, blue and green with blue
            // chosen give selectedIndex 1.
            for (ProductItem item : magicProduct.mColorList.values()) {
                if (TextUtils.equals(item.color, magicProduct.mProduct.colorSizeItem.color)) {
                    selectedIndex = index;
                }
                index++;
                colorSizeItems.add(item);
            }
        } else {
            // With no current selection, the list is a fresh copy and selectedIndex stays 0.
            colorSizeItems = new ArrayList<>(magicProduct.mColorList.values());
        }

        // For example, three items give "3色可选".
        colorCountText = colorSizeItems.size() + "色可选";
        setEvent(91);
    }

    public final String getImageUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 16143, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Out-of-range or negative indexes fall back to "" instead of throwing.
        if (colorSizeItems == null || colorSizeItems.size() == 0 || selectedIndex < 0 || selectedIndex >= colorSizeItems.size()) {
            return "";
        }

        ProductItem item = colorSizeItems.get(selectedIndex);
        return item.itemImgLUrl;
    }
}
