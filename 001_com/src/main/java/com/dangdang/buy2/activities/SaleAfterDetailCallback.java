/*
 * Handles the create-reverse-apply response for RXAllProductSaleSupportActivity. If checkResponse
 * passes, it opens RXSaleAfterSelectDetailsActivity for the new reverseApplyId, sets an OK result
 * carrying the activity's rxPosition and isAllRXSuccess true, and finishes the activity; if it
 * fails, nothing happens here.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.CreateReverseApplyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaleAfterDetailCallback
        implements RequestCallback2
{
    public static ChangeQuickRedirect quickRedirect;
    final RXAllProductSaleSupportActivity activity;
    /**
     * The request object whose response is read once the callback fires.
     */
    final CreateReverseApplyRequest response;

    SaleAfterDetailCallback(RXAllProductSaleSupportActivity rxallproductsalesupportactivity, CreateReverseApplyRequest createreverseapplyrequest)
    {
        activity = rxallproductsalesupportactivity;
        response = createreverseapplyrequest;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5020, new Class[0], Void.TYPE).isSupported)
            return;
        if(response.checkResponse())
        {
            Intent intent = new Intent(activity, RXSaleAfterSelectDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("reverseApplyId", response.getReverseApplyId());
            intent.putExtras(bundle);
            // A second intent, separate from the one above: this one is returned to the caller as
            // the result, not started.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("rxPosition", activity.rxPosition);
            resultIntent.putExtra("isAllRXSuccess", true);
            // It is set before finish() so the caller receives it.
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.startActivity(intent);
            // Finishing after starting the details screen takes this form off the back stack.
            activity.finish();
            return;
        } else
        {
            return;
        }
    }
}
