/*
 * Opens the product-task dialog when a check-in product request succeeds and the section has at
 * least one rule. The new dialog is stored on the presenter in productTaskDialog before it is
 * shown with the tag "SilverProduct".
 */
package com.dangdang.buy2.silver;

import com.dangdang.buy2.silver.dialog.SilverProductTaskDialogFragment;
import com.dangdang.buy2.silver.model.SilverSection;
import com.dangdang.buy2.silver.mypoint.CheckinProductRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductTaskCallback
    implements RequestCallback2
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverPresenter owner;
    final CheckinProductRequest request;
    final SilverSection section;

    ProductTaskCallback( SilverPresenter silverpresenter, CheckinProductRequest checkinproductrequest, SilverSection silversection )
    {
        owner = silverpresenter;
        request = checkinproductrequest;
        section = silversection;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19995, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // A null or empty rules list leaves the presenter's dialog field untouched and shows
        // nothing. This check uses checkResponse and does not consult isHostGone.
        if (request.checkResponse() && section.rules != null && section.rules.size() > 0)
        {
            // The field is assigned before showDialog, so the presenter already holds the instance
            // being shown.
            owner.productTaskDialog = SilverProductTaskDialogFragment.newInstance(section);
            owner.showDialog(owner.productTaskDialog, "SilverProduct");
        }
    }

}
