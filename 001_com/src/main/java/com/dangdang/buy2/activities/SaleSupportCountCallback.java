/*
 * Counts finished image uploads for RXAllProductSaleSupportActivity. Each successful upload
 * response raises the activity's shared uploadCount, and the response that makes the count equal
 * itemsWithImages calls confirmSubmit with the stored guid and submitBody.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.UploadReverseImgsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaleSupportCountCallback
        implements RequestCallback2
{
    public static ChangeQuickRedirect quickRedirect;
    final RXAllProductSaleSupportActivity activity;
    final UploadReverseImgsRequest response;

    SaleSupportCountCallback(RXAllProductSaleSupportActivity rxallproductsalesupportactivity, UploadReverseImgsRequest uploadreverseimgsrequest)
    {
        activity = rxallproductsalesupportactivity;
        response = uploadreverseimgsrequest;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5018, new Class[0], Void.TYPE).isSupported)
            return;
        // A failed upload is not counted, so this path does not reach confirmSubmit.
        if(response.checkResponse())
        {
            RXAllProductSaleSupportActivity rxallproductsalesupportactivity = activity;
            rxallproductsalesupportactivity.uploadCount = 1 + rxallproductsalesupportactivity.uploadCount;
            // The test uses equality, so confirmSubmit fires once: with 3 items the third success
            // submits, and a fourth would not.
            if(activity.uploadCount == activity.itemsWithImages)
                activity.confirmSubmit(activity.guid, activity.submitBody);
        }
    }
}
