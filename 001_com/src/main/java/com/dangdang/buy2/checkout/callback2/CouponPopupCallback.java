/*
 * Handles the reply to a free-coupon request. A valid reply with data shows the coupon popup with
 * that data. An invalid reply, or one without a result or data, moves the view to step 1 instead.
 * Whatever the outcome, the presenter's countdown timer is then cancelled and set to null.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.request.FreeCouponRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponPopupCallback
    implements ApiRequest.RequestCallback2
{

    CouponPopupCallback(CheckoutPresenter presenter, FreeCouponRequest response)
    {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8688, new Class[0], Void.TYPE).isSupported)
            return;
        if(response.checkoutResponseNoNull())
        {
            if(response.result == null || response.result.getData() == null)
            {
                // A missing result and missing data are treated the same way as an invalid reply.
                presenter.view.showStep(1);
            } else
            {
                // This branch checks view for null before switching loading off and showing the
                // popup with the reply's data.
                if(presenter.view != null)
                {
                    presenter.view.setLoading(false);
                    presenter.view.showGiveCoupon(response.result.getData());
                    DebugLog.debug("\u6210\u529F\u5F39\u51FA\u9001\u5238\u9875\u9762");
                }
            }
        } else
        {
            presenter.view.showStep(1);
        }
        // Runs on every path once the popup or step change is done, so no timer is left running
        // after the reply.
        if(presenter.countDownTimer != null)
        {
            presenter.countDownTimer.cancel();
            presenter.countDownTimer = null;
        }
    }

    final CheckoutPresenter presenter;
    final FreeCouponRequest response;
    public static ChangeQuickRedirect changeQuickRedirect;
}
