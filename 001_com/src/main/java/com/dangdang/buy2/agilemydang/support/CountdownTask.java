/*
 * Runs on the timer's thread for one CountdownManager. It hands each tick to the UI thread by
 * posting a CountdownTick through the manager's context, cast to Activity.
 */
package com.dangdang.buy2.agilemydang.support;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

/**
 * 倒计时任务
 */
public final class CountdownTask extends TimerTask {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CountdownManager manager;

	CountdownTask(CountdownManager manager) {
		this.manager = manager;
	}

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6566, new Class[0], void.class).isSupported) {
            return;
        }
        try {
            // A null context, as left by destroy, means no tick is posted. A context that is not
            // an Activity throws ClassCastException, which is caught and printed like any other
            // failure.
            if (manager.context != null) {
                ((Activity) manager.context).runOnUiThread(new CountdownTick(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
