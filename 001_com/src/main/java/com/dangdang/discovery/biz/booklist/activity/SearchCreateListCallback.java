/*
 * Completion callback for a BlackListCheckRequest started from a text floor in
 * BookListSearchResultActivity. If access$14000 returns true for the activity, it re-enables the
 * floor's click and redraws its row. It then opens CreateBookListActivity on a valid response, or
 * toasts the request's error message. When access$14000 returns false, nothing changes, including
 * clickEnable.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;

import com.dangdang.business.praise.BlackListCheckRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorText;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchCreateListCallback
    implements ApiRequest2.RequestCallback
{

    public static ChangeQuickRedirect patchRedirect;
    final BookListSearchResultActivity activity;
    final BookSearchFloorText floorText;
    final BlackListCheckRequest response;

    SearchCreateListCallback(BookListSearchResultActivity bookListSearchResultActivity, BookSearchFloorText bookSearchFloorText, BlackListCheckRequest blackListCheckRequest)
    {
        activity = bookListSearchResultActivity;
        floorText = bookSearchFloorText;
        response = blackListCheckRequest;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30433, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (BookListSearchResultActivity.access$14000(activity))
        {
            // Restored before the response is checked, so the row becomes tappable again on
            // success and on failure alike.
            floorText.clickEnable = true;
            activity.searchResultAdapter.notifyItemChanged(floorText.position, "");
            if (response.checkResponse())
            {
                Intent intent = new Intent(activity, CreateBookListActivity.class);
                activity.startActivity(intent);
            } else
            {
                ToastManager.getInstance(activity).show(response.getErrorMsg());
            }
        }
    }
}
