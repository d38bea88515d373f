/*
 * Main-thread handler of the order list that reacts to the guess-you-like load result sent by
 * LoadOrderListCallback. For message 101 it shows the recommendation container and fills
 * guessAdapter with the request's products; for 102 it hides the container.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderListHandler extends Handler
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderListActivity activity;

    OrderListHandler(OrderListActivity orderListActivity)
    {
        activity = orderListActivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 5828, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // The error layout is dismissed before the finishing check, so it happens even while the
        // activity is closing.
        activity.dismissErrorLayout();
        if (activity.isFinishing()) {
            return;
        }
        // Every message that passes the finishing check stores its what value as guessLoadState,
        // including codes other than 101 and 102, which change no views.
        activity.guessLoadState = message.what;
        switch (message.what) {
            // guess-you-like products loaded
            case 101:
                activity.recommendContainer.setVisibility(View.VISIBLE);
                activity.guessAdapter.replaceAll(activity.guessRequest.getProducts());
                return;
            // no guess-you-like products
            case 102:
                activity.recommendContainer.setVisibility(View.GONE);
                break;
        }
    }
}
