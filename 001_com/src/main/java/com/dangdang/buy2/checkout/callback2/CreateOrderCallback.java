/*
 * Handles the reply to the order-submit request. It first reports a warning when the round trip,
 * measured from startTime, took more than three seconds. An invalid reply, or one without a
 * checkout result, is reported as an error with fixed placeholder values. A reply with a popup
 * applies any returned data and shows the popup model. Otherwise a non-empty goto link in the data
 * is passed to handleSubmitResult, and the data is then applied. Missing data or an empty link is
 * reported as a warning carrying the server's error code and message.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.request.SubmitCheckoutRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CreateOrderCallback
    implements ApiRequest.RequestCallback2
{

    CreateOrderCallback(CheckoutPresenter presenter, long startTime, SubmitCheckoutRequest response)
    {
        this.presenter = presenter;
        this.startTime = startTime;
        this.response = response;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8691, new Class[0], Void.TYPE).isSupported)
            return;
        // Report submissions that took longer than three seconds
        long elapsed = System.currentTimeMillis() - startTime;
        // Example: startTime 10000 and a current time of 13500 give elapsed 3500, reported as
        // "type=submit#timeout=3500". An elapsed time of exactly 3000 is not reported.
        if(elapsed > 3000L)
            DebugLog.reportWarning(presenter.context, "CheckoutSubmitTimeOut", String.format("type=submit#timeout=%s", new Object[] {
                String.valueOf(elapsed)
            }));
        // When checkoutResponseNoNull fails, the final else reports a generic error and leaves the
        // loading state as it is.
        if(response.checkoutResponseNoNull())
        {
            // A valid reply without a checkout result is reported with the same placeholder values
            // and stops here.
            if(response.checkoutResult == null)
            {
                DebugLog.reportError(presenter.context, "CheckoutCreateOrderFailed", String.format("\u7ED3\u7B97\u521B\u5EFA\u8BA2\u5355\u5931\u8D25errcode%s,errorMsg%s", new Object[] {
                    "\u672A\u77E5", "\u5931\u8D25"
                }));
                return;
            }
            // When a popup is present, this branch runs instead of the goto-link branch, so the
            // link is not followed.
            if(response.checkoutResult.getPopup() != null)
            {
                if(response.getErrorCode() == 0 && response.checkoutResult.getData() != null)
                    CheckoutPresenter.applyMainModel(presenter, response.checkoutResult.getData());
                if(response.checkoutResult.getData() != null)
                    CheckoutPresenter.applyMainModel(presenter, response.checkoutResult.getData());
                // showModel receives the whole checkout result and is called before view is
                // checked for null below, so view must be set at this point.
                presenter.view.showModel(response.checkoutResult);
                if(presenter.view != null)
                {
                    presenter.view.setLoading(false);
                    return;
                }
            } else
            {
                // Without data there is nothing to apply or follow. Loading is cleared, and the
                // server's error code and message are reported, with nulls turned into empty
                // strings.
                if(response.checkoutResult.getData() == null)
                {
                    if(presenter.view != null)
                        presenter.view.setLoading(false);
                    DebugLog.reportWarning(presenter.context, "CheckoutCreateOrderFailed", String.format("\u7ED3\u7B97\u521B\u5EFA\u8BA2\u5355\u5931\u8D25 errcode%s,errorMsg%s", new Object[] {
                        StringUtils.nullToEmpty((new StringBuilder()).append("").append(response.checkoutResult.getErrorCode()).toString()), StringUtils.nullToEmpty(response.checkoutResult.getErrorMsg())
                    }));
                    return;
                }
                // The goto link must be non-null and non-empty for the submit result to be
                // handled.
                if(!StringUtils.isNullOrEmpty(response.checkoutResult.getData().getGotoLink()))
                {
                    // The time since presenter.startTime is cast to an int number of milliseconds.
                    // Example: a page opened 90000 ms ago logs 90000.
                    DebugLog.logEventDetailed(presenter.context, 2200, 6005, "", "", (int)(System.currentTimeMillis() - presenter.startTime), "floor=\u539F\u751F\u7ED3\u7B97\u9875\u6301\u7EED\u6253\u5F00\u65F6\u957F");
                    CheckoutPresenter.handleSubmitResult(presenter, response.checkoutResult.getData().getGotoLink(), response.checkoutResult.getData().getPayAppType());
                    // The view moves to step 1 after the handoff. Here view is not checked for
                    // null.
                    presenter.view.showStep(1);
                } else
                {
                    if(presenter.view != null)
                        presenter.view.setLoading(false);
                    DebugLog.reportWarning(presenter.context, "CheckoutCreateOrderFailed", String.format("\u7ED3\u7B97\u521B\u5EFA\u8BA2\u5355\u5931\u8D25errcode%s,errorMsg%s", new Object[] {
                        StringUtils.nullToEmpty((new StringBuilder()).append("").append(response.checkoutResult.getErrorCode()).toString()), StringUtils.nullToEmpty(response.checkoutResult.getErrorMsg())
                    }));
                }
                // Data is known to be non-null at this point, because the null case returned
                // above. So the returned model is applied after both the link and the no-link
                // outcome.
                if(response.checkoutResult.getData() != null)
                {
                    CheckoutPresenter.applyMainModel(presenter, response.checkoutResult.getData());
                    return;
                }
            }
        } else
        {
            // Invalid reply: reported as an error with fixed placeholder values.
            DebugLog.reportError(presenter.context, "CheckoutCreateOrderFailed", String.format("\u7ED3\u7B97\u521B\u5EFA\u8BA2\u5355\u5931\u8D25errcode%s,errorMsg%s", new Object[] {
                "\u672A\u77E5", "\u5931\u8D25"
            }));
        }
    }

    final CheckoutPresenter presenter;
    final long startTime;
    final SubmitCheckoutRequest response;
    public static ChangeQuickRedirect changeQuickRedirect;
}
