/*
 * Base type for nodes listed by TreeListAdapter. level stays -1 until the adapter assigns a depth,
 * and isExpand decides whether the node's children are shown.
 */
package com.dangdang.buy2.shop.view.treelist;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class TreeNode<T extends TreeNode> implements Serializable {
    public int level = -1;
    public boolean isExpand = false;
    public String name;

    public abstract ArrayList<T> getChildList();

    public abstract boolean hasChild();

    public static ChangeQuickRedirect changeQuickRedirect;

}
