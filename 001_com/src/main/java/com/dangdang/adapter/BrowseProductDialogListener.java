/*
 * Handles a click on a dialog button by asking the browse screen to refresh its history with the
 * product given when the listener was built. The adapter and product are fixed at construction,
 * and the clicked button index is ignored.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.dangdang.buy2.activities.BrowseActivity;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BrowseProductDialogListener implements DialogInterface.OnClickListener
{

    final ProductListAdapter3 owner;
    final BaseProductInfo productInfo;

    BrowseProductDialogListener(ProductListAdapter3 listadapter3, BaseProductInfo baseproductinfo)
    {
        owner = listadapter3;
        productInfo = baseproductinfo;
    }


    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The product history is refreshed only when the patch proxy does not report the call as
        // supported. The adapter's context must be a BrowseActivity, or the cast fails.
        if (!PatchProxy.proxy(new Object[]{
                dialoginterface, Integer.valueOf(i)
        }, this, patchRedirect, false, 93, new Class[]{
                DialogInterface.class, Integer.TYPE
        }, Void.TYPE).isSupported)
        {
            ((BrowseActivity)owner.context).refreshHistory(productInfo);
        }
    }

    /**
     * Patch hook that the proxy call consults on each click.
     */
    public static ChangeQuickRedirect patchRedirect;
}
