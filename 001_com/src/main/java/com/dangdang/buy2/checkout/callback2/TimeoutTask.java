/*
 * A TimerTask that runs on the timer's background thread and hands its work to the UI thread by
 * posting a TimeoutRunnable through Activity.runOnUiThread.
 */
package com.dangdang.buy2.checkout.callback2;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

public final class TimeoutTask extends TimerTask
{

    /**
     * presenter.context must be an Activity, or the cast in run throws when the timer fires.
     */
    TimeoutTask(CheckoutPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void run()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8686, new Class[0], Void.TYPE).isSupported)
            return;
        ((Activity)presenter.context).runOnUiThread(new TimeoutRunnable(this));
    }

    final CheckoutPresenter presenter;
    public static ChangeQuickRedirect changeQuickRedirect;
}
