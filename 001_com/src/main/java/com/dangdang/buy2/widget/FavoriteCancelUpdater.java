/*
 * Runnable that applies the result of a favorite-removal request held by a PostedUrlCallback. On
 * error code 0 it shows the cancel toast. It then syncs the grid's checkbox and the adapter's item
 * list with the outcome.
 */
package com.dangdang.buy2.widget;

import android.widget.CheckBox;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FavoriteCancelUpdater implements Runnable // implements Runnable use the result of the closure
{
    public static ChangeQuickRedirect redirector;
    final PostedUrlCallback owner;

    FavoriteCancelUpdater(PostedUrlCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 21453, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The checkbox is looked up in the grid using owner.url as its tag. The result is null
        // when no such cell exists, which the null check below handles.
        CheckBox toUpdate = (CheckBox)((DDGridView)owner.owner.moreView.findViewById(R.id.index_products_grid_view)).findViewWithTag(owner.url);
        boolean isSucceed = false;
        // A null request counts as a failure, which leaves the box checked and is_wished true.
        if (owner.request != null && owner.request.getErrorCode() == 0)
        {
            ToastManager.getInstance(owner.owner.context).showResource(R.string.product_fav_cancle);
            isSucceed = true;
        }
        if (toUpdate != null) {
            toUpdate.setChecked(!isSucceed);
        }
        //并将集合内部修改
        for(BaseProductInfo.IndexSuggestProduct sp:owner.owner.suggestAdapter.items){
            if(sp.id.equals(owner.url))
                sp.is_wished = !isSucceed;
        }
    }
}
