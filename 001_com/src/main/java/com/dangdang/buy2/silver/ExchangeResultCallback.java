/*
 * Handles the reply to a point request. When the response passes its check and the presenter still
 * has both a host and check-in data, the returned point count is written into that check-in model
 * and the host redraws the model's row.
 */
package com.dangdang.buy2.silver;

import com.dangdang.buy2.silver.model.SignInModel;
import com.dangdang.buy2.silver.mypoint.PointRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExchangeResultCallback
    implements RequestCallback2
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverPresenter owner;
    final PointRequest request;

    ExchangeResultCallback( SilverPresenter silverpresenter, PointRequest pointrequest )
    {
        owner = silverpresenter;
        request = pointrequest;
    }

    @Override
    public final void callBack()
    {
        // When the patch proxy reports the call as supported, a patched body has already run, so
        // this one is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19998, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (owner.isHostGone())
        {
            return;
        }
        if (request.checkResponseAndShowMsg() && owner.host != null && owner.checkInData != null)
        {
            SignInModel signinmodel = owner.checkInData;
            signinmodel.silverBellNum = request.getPoint();
            owner.host.notifyItemChanged(signinmodel.position);
        }
    }

}
