/*
 * Records clicks on a category tree list as detailed debug-log events, using the owning delegate's
 * context and page id. Unless an installed Robust patch takes the call through PatchProxy, the
 * clicked node is treated as a ShopCategoryItem and its name is logged as "category=<name>".
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

import com.dangdang.buy2.shop.model.category.tree.ShopCategoryItem;
import com.dangdang.buy2.shop.view.treelist.TreeListAdapter;
import com.dangdang.buy2.shop.view.treelist.TreeNode;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryClickListener implements TreeListAdapter.OnItemClickListener
{
    public static ChangeQuickRedirect redirector;
    /**
     * Supplies the context and page id for the log entry.
     */
    final ShopMainViewDelegate delegate;

    CategoryClickListener(ShopMainViewDelegate delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final void onItemClick(View view, TreeNode treenode, int i)
    {
        Object aobj[] = new Object[3];
        aobj[0] = view;
        aobj[1] = treenode;
        aobj[2] =Integer.valueOf(i);
        // The cast requires every node in this tree to be a ShopCategoryItem. Any other TreeNode
        // throws ClassCastException before the patch check runs.
        treenode = (ShopCategoryItem)treenode;

        if(!PatchProxy.proxy(aobj, this, redirector, false, 19516, new Class[] {
                View.class, ShopCategoryItem.class, Integer.TYPE
        }, Void.TYPE).isSupported)
        {
            // Logging is the only effect of a click. A null name is appended as the text
            // "null".
            DebugLog.logEventDetailed(delegate.context, delegate.pageId, 9001, "", "", 0,
                    (new StringBuilder("category=")).append(((ShopCategoryItem) (treenode)).name).toString());
        }
    }
}
