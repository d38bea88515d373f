/*
 * Forwards each touch on the attached view to the history dialog's pager, unless a patch handles
 * it. The pager's dispatch result becomes the touch result, so the pager decides whether the touch
 * is consumed.
 */
package com.dangdang.buy2.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HistoryDialogTouchListener
        implements android.view.View.OnTouchListener
{
    public static ChangeQuickRedirect changeRedirect;
    final HistoryDialog dialog;

    HistoryDialogTouchListener(HistoryDialog historydialog)
    {
        dialog = historydialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                view, motionevent
        }, this, changeRedirect, false, 25108, new Class[] {
                View.class, MotionEvent.class
        }, Boolean.TYPE);
        if(result.isSupported)
            return ((Boolean)result.result).booleanValue();
        try
        {
            // Any exception from the pager, including a null pager, is swallowed and reported as
            // not consumed (false).
            return dialog.pager.dispatchTouchEvent(motionevent);
        }
        catch(Exception exception)
        {
            return false;
        }
    }
}
