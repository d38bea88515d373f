/*
 * Completion callback for BookListSquareMoreActivity's dataRequester. A valid response opens
 * CreateBookListActivity; otherwise the request's error message is shown.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SquareMoreCreateCallback
    implements ApiRequest2.RequestCallback
{

    public static ChangeQuickRedirect patchRedirect;
    final BookListSquareMoreActivity activity;

    SquareMoreCreateCallback(BookListSquareMoreActivity bookListSquareMoreActivity)
    {
        activity = bookListSquareMoreActivity;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30465, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Unlike SquareCreateListCallback, this restores no button state; only the response
        // decides the outcome.
        if (activity.dataRequester.checkResponse())
        {
            Intent intent = new Intent(activity, CreateBookListActivity.class);
            activity.startActivity(intent);
        } else
        {
            activity.showToast(activity.dataRequester.getErrorMsg());
        }
    }
}
