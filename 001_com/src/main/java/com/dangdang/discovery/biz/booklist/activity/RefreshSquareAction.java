/*
 * NextActionListener for BookListSquareActivity. When doNextAction fires it calls
 * activity.doAfterIdentify(), unless a Robust patch handles the call instead.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.buy2.identify.NextActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshSquareAction
    implements NextActionListener
{

    /**
     * Robust patch hook shared by all instances and consulted by PatchProxy on each call.
     */
    public static ChangeQuickRedirect patchRedirect;
    final BookListSquareActivity activity;

    RefreshSquareAction(BookListSquareActivity bookListSquareActivity)
    {
        activity = bookListSquareActivity;
    }

    @Override
    public final void doNextAction()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30449, new Class[0], Void.TYPE).isSupported)
        {
            return;
        } else
        {
            activity.doAfterIdentify();
            return;
        }
    }
}
