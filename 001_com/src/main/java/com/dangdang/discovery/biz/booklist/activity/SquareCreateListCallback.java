/*
 * Completion callback for BookListSquareActivity's createCheckRequest. It re-enables the create
 * button, then opens CreateBookListActivity if the check passed or shows the request's error
 * message otherwise.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SquareCreateListCallback
    implements ApiRequest2.RequestCallback
{

    public static ChangeQuickRedirect patchRedirect;
    final BookListSquareActivity activity;

    SquareCreateListCallback(BookListSquareActivity bookListSquareActivity)
    {
        activity = bookListSquareActivity;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30450, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Enabled before the result is checked, so the button is usable again whichever branch
        // runs.
        activity.createButton.setEnabled(true);
        if (activity.createCheckRequest.checkResponse())
        {
            Intent intent = new Intent(activity, CreateBookListActivity.class);
            activity.startActivity(intent);
        } else
        {
            activity.showToast(activity.createCheckRequest.getErrorMsg());
        }
    }
}
