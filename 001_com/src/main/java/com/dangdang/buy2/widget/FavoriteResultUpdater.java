/*
 * Runnable that turns a finished add-favorite request into UI state. It shows a toast, sets the
 * grid checkbox tagged with the product id, and marks matching adapter items as wished or not
 * wished.
 */
package com.dangdang.buy2.widget;

import android.widget.CheckBox;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FavoriteResultUpdater implements Runnable // implements Runnable and use the result of the closure RequestCallback
{
    public static ChangeQuickRedirect redirector;
    final FavoriteResultCallback parent;

    FavoriteResultUpdater(FavoriteResultCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 21455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CheckBox toUpdate = (CheckBox)((DDGridView)parent.view.moreView.findViewById(R.id.index_products_grid_view)).findViewWithTag(parent.source.productId);
        boolean isSucceed = false;
        // Error codes 0 and 3 both count as success, each with its own toast string. Any other
        // code shows the request's own error message and counts as a failure. For example, code 3
        // leaves the box checked and is_wished true.
        if (parent.source.getErrorCode() == 0)
        {
            isSucceed = true;
            ToastManager.getInstance(parent.view.context).showResource(R.string.favorite_success);
        } else if (parent.source.getErrorCode() == 3) {
            isSucceed = true;
            ToastManager.getInstance(parent.view.context).showResource(R.string.favorite_haved);
        } else {
            isSucceed = false;
            ToastManager.getInstance(parent.view.context).showText(parent.source.getErrorMsg());
        }
        // The tagged checkbox may be absent, so it is set only when found; the item list is
        // updated in either case.
        if (toUpdate != null) {
            toUpdate.setChecked(isSucceed);
        }
        //并将集合内部修改
        for(BaseProductInfo.IndexSuggestProduct sp:parent.view.suggestAdapter.items){
            if(sp.id.equals(parent.source.productId))
                sp.is_wished = isSucceed;
        }
    }
}
