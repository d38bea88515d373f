/*
 * Adapts a ShopDetail plus a ShopCategoryInfo to the category entry contract. Name, code and
 * description come from the detail, the icon check comes from the info, and selection and count
 * are held here.
 */
package com.dangdang.buy2.shop.model.info;

import android.text.TextUtils;

import com.dangdang.buy2.shop.model.category.ShopCategoryNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShopCategoryNodeImpl implements ShopCategoryNode {
    public static ChangeQuickRedirect patchRedirect;
    public ShopDetail item;
    public ShopCategoryInfo info;
    public boolean selected;
    /**
     * -1 means no count; hasCount stays false until a value of 0 or more is set.
     */
    public long count = -1;

    @Override
    public final String getName() {
        // An absent item yields empty strings for name, code and description.
        return item != null ? item.name : "";
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public final String getCode() {
        return item != null ? item.code : "";
    }

    @Override
    public final boolean hasIcon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19650, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Unlike ShopCategoryDetail, the icon check here depends on a non-empty info code.
        return (info == null || TextUtils.isEmpty(info.code)) ? false : true;
    }

    @Override
    public final boolean hasCount() {
        return count >= 0;
    }

    @Override
    public final String getCountText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19649, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: 25000 divides to 2.5 and prints as 2.5万, while 800 prints as 800.
        return count > 9999 ? String.format("%.1f", Float.valueOf(((float) count) / 10000.0f)) + "万" : String.valueOf(count);
    }

    @Override
    public final String getDescription() {
        return item != null ? item.description : "";
    }
}
