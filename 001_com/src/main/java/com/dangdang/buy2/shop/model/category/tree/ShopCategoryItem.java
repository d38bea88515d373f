/*
 * Category node for a tree list whose children list drives both expansion and child lookup. A
 * hotfix patch can answer hasChild and toString before their own logic runs.
 */
package com.dangdang.buy2.shop.model.category.tree;

import com.dangdang.buy2.shop.view.treelist.TreeNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ShopCategoryItem extends TreeNode<ShopCategoryItem> {
    public static ChangeQuickRedirect patchRedirect;
    public String title = "";
    public String code = "";
    // 分类图片url
    public String icon = "";
    /**
     * getChildList returns this list itself, so adding or removing entries here changes what
     * hasChild and getChildList report.
     */
    public ArrayList<ShopCategoryItem> children = new ArrayList<>();

    /**
     * 当含有子节点的时候可展开
     */
    @Override
    public final boolean hasChild() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19651, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A node with an empty children list is a leaf and cannot be expanded.
        return !children.isEmpty();
    }

    @Override
    public final ArrayList<ShopCategoryItem> getChildList() {
        return children;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19652, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // name is inherited from TreeNode.
        return "ShopCategoryItem is " + name;
    }
}
