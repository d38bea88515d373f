/*
 * Shop category node for a tree list: each item holds its child categories in
 * subShopCategoryItems, which it exposes through the TreeNode overrides hasChild and getChildList.
 * Serializing an item also serializes its child list of the same type, so the whole subtree goes
 * with it. hasChild and toString first defer to the Robust patch proxy.
 */
package com.dangdang.buy2.shop.model.main.shop;

import com.dangdang.buy2.shop.view.treelist.TreeNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 店铺分类信息 Item 带树形结构
 */
public class ShopCategoryItem extends TreeNode<ShopCategoryItem> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String shopID = "";
    public String ddShopID = "";
    public String category = "";
    /**
     * Starts empty and is non-null unless reassigned, so hasChild can call isEmpty on it directly.
     */
    public ArrayList<ShopCategoryItem> subShopCategoryItems = new ArrayList<>();

    @Override
    public boolean hasChild() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23420,
                new Class[0], boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        return !subShopCategoryItems.isEmpty();
    }

    @Override
    public ArrayList<ShopCategoryItem> getChildList() {
        // Returns the live list, so any change a caller makes alters this node's children.
        return subShopCategoryItems;
    }

    @Override
    public String toString() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23421,
                new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // name is inherited, not declared in this class.
        return "ShopCategoryItem is " + name;
    }

}
