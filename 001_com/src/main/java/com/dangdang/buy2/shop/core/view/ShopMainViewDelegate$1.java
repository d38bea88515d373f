/*
 * Observes a LiveData of category lists and pushes each non-empty list into the delegate's
 * category tree. The tree is left unchanged if the list is null or empty, if the tree view is
 * missing, or if the PatchProxy call reports isSupported.
 */
package com.dangdang.buy2.shop.core.view;

import androidx.lifecycle.Observer;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class ShopMainViewDelegate$1 implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMainViewDelegate delegate;

    ShopMainViewDelegate$1(ShopMainViewDelegate shopMainViewDelegate) {
        this.delegate = shopMainViewDelegate;
    }

    @Override
    public void onChanged(Object object) {
        ArrayList temLists = (ArrayList)object;
        // categoryTreeView is only assigned in the delegate's initLeftSlideCategoryList, so a list
        // delivered before that has run is skipped.
        if(!(PatchProxy.proxy(new Object[]{temLists}, this, changeQuickRedirect, false, 23175, new Class[]{ArrayList.class}, Void.TYPE).isSupported || this.delegate.categoryTreeView == null) && !ListUtils.isEmpty(temLists)) {
            this.delegate.categoryTreeView.setData(temLists);
        }
    }
}
