/*
 * Builds a color picker from a product. handler copies the values of the product's color map into
 * colors, finds the entry that matches the current product's color, and sets a count-based tip and
 * event 91. getInsertImgUrl then returns the large image URL of the selected color, guarding
 * against an empty list or an out-of-range index.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.model.ProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MagicColorPanelFloor extends MagicModel implements IMagicHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<ProductItem> colors;
    public String tips;
    public int selectPos;

    @Override
    public void handler(MagicProduct product) {
        if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 19068, new Class[]{MagicProduct.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no color map, the earlier colors, tips and selectPos stay as they were.
        if (product.mColorList == null) return;
        // Defaults to the first color when no entry matches.
        selectPos = 0;
        if (product.mProduct.colorSizeItem != null) {
            //如果当前商品有颜色，则按照当前商品颜色优先显示原则
            if (colors == null) {
                colors = new ArrayList<>();
            } else {
                colors.clear();
            }
            int index = 0;
            for (ProductItem item : product.mColorList.values()) {
                // Keeps the last matching position: map values red, blue, red with current color
                // red give selectPos 2.
                if (TextUtils.equals(item.color, product.mProduct.colorSizeItem.color)) {
                    selectPos = index;
                }
                index++;
                colors.add(item);
            }
        } else {
            // With no current color, the list is rebuilt from the map and selectPos stays 0.
            colors = new ArrayList<>(product.mColorList.values());
        }
        // The tip is the count followed by a fixed phrase, so three colors give "3色可选".
        tips = colors.size() + "色可选";
        setEvent(91);
    }

    public String getInsertImgUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19069, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns an empty string rather than null when nothing can be selected.
        if (colors == null || colors.size() == 0) {
            return "";
        }
        if (selectPos < 0 || selectPos >= colors.size()) {
            return "";
        }
        return colors.get(selectPos).itemImgLUrl;
    }
}
