/*
 * Runnable that gives the search box of BookListSearchActivity focus and opens the soft keyboard
 * for it. It returns early when isActivityAlive() reports true or when searchKeyInput is null, and
 * acts otherwise.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RequestFocusRunnable
    implements Runnable
{
    public static ChangeQuickRedirect patchRedirect;
    final BookListSearchActivity activity;

    RequestFocusRunnable(BookListSearchActivity booklistsearchactivity)
    {
        activity = booklistsearchactivity;
    }

    public final void run()
    {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30404, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if(activity.isActivityAlive() || activity.searchKeyInput == null)
        {
            return;
        } else
        {
            // Focusable is set first, because requestFocus has no effect on a view that cannot
            // take focus.
            activity.searchKeyInput.setFocusable(true);
            activity.searchKeyInput.requestFocus();
            KeyboardUtils.showSoftInput(activity.searchKeyInput, activity.mContext);
            return;
        }
    }
}
