/*
 * Applies a finished order request to MyPhoneOrder on the UI thread. When no more pages remain, it
 * puts back the more-button text, hides the progress view and clears loadingMore. It then hands
 * the request to onOrdersLoaded if the response check passes.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderRefreshRunnable
        implements Runnable
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderRefreshCallback callback;

    OrderRefreshRunnable(OrderRefreshCallback paramOrderRefreshCallback)
    {
        this.callback = paramOrderRefreshCallback;
    }
    
    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25635, new Class[0], void.class).isSupported) {
            return;
        }
        if (!this.callback.order.hasMore)
        {
            this.callback.order.moreButton.setText(R.string.str_see_more);
            this.callback.order.progressView.setVisibility(View.GONE);
            this.callback.order.loadingMore = false;
        }
        // orderRequest must not be null here. onOrdersLoaded runs only when the check passes.
        if (this.callback.order.orderRequest.checkResponseAndShowMsg(this.callback.order.context)) {
            this.callback.order.onOrdersLoaded(this.callback.order.orderRequest);
        }
        // Runs whether or not the check passed, so the finishing step also follows a failed
        // response.
        this.callback.order.onRequestFinished();
    }
}
