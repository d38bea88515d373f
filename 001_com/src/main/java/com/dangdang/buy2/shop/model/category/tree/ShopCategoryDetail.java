/*
 * Category entry whose code and description come from the attached node, while name, selection and
 * count are held here. A hotfix patch can answer hasIcon and getCountText before their own logic
 * runs.
 */
package com.dangdang.buy2.shop.model.category.tree;

import android.text.TextUtils;

import com.dangdang.buy2.shop.model.category.ShopCategoryNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class ShopCategoryDetail implements ShopCategoryNode {
    public static ChangeQuickRedirect patchRedirect;
    public String name;
    public ShopInfo2 node;
    public ShopCategoryExtra extra;
    public String description;
    public String iconUrl;
    /**
     * -1 marks an unknown count, which makes hasCount false.
     */
    public long count = -1;
    public boolean selected;
    public ArrayList<ShopCategoryBadge> badges = new ArrayList<>();

    public static final class ShopCategoryBadge {
        public String text;
        public String code;
        public String color;
        public String backgroundColor;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public final String getCode() {
        // Returns an empty string, not null, when no node is attached; getDescription follows the
        // same rule.
        return node != null ? node.code : "";
    }

    @Override
    public final boolean hasIcon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19653, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The icon check reads extra's title, not iconUrl; a null extra or an empty title means no
        // icon.
        return (extra == null || TextUtils.isEmpty(extra.title)) ? false : true;
    }

    @Override
    public final boolean hasCount() {
        return count >= 0;
    }

    @Override
    public final String getCountText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19654, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Counts above 9999 are shown in units of ten thousand with one decimal: 12345 gives
        // 1.2345, printed as 1.2万, while 9999 stays 9999. The decimal mark follows the default
        // locale.
        return count > 9999 ? String.format("%.1f", Float.valueOf(((float) count) / 10000.0f)) + "万" : String.valueOf(count);
    }

    @Override
    public final String getDescription() {
        return node != null ? node.description : "";
    }
}
