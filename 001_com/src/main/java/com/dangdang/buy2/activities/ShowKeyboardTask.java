/*
 * TimerTask that toggles the soft keyboard through the activity's InputMethodManager when a Timer
 * fires it.
 */
package com.dangdang.buy2.activities;

import android.view.inputmethod.InputMethodManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderListActivity activity;

    ShowKeyboardTask(OrderListActivity orderListActivity)
    {
        activity = orderListActivity;
    }

    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // toggleSoftInput flips the current keyboard state, so the keyboard appears only if it was
        // hidden when the task runs.
        activity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
