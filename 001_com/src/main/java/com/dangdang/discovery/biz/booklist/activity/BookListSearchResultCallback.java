/*
 * Runs when a BlackListRequest started from a search result floor finishes. It first makes that
 * floor clickable again and redraws its row. It then opens CreateBookListActivity if the response
 * passes checkResponse, or toasts the response's error message if it does not.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorText;
import com.dangdang.discovery.biz.booklist.request.BlackListRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListSearchResultCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListSearchResultActivity activity;
    final BookSearchFloorText floorText;
    /**
     * The request whose completion triggers this callback; its checkResponse result decides
     * between opening the create screen and showing an error.
     */
    final BlackListRequest response;

    BookListSearchResultCallback(BookListSearchResultActivity activity, BookSearchFloorText floorText, BlackListRequest response) {
        this.activity = activity;
        this.floorText = floorText;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26163, new Class[0], void.class).isSupported) {
            return;
        }
        // Nothing below runs unless isActivityAliveFor returns true for the activity.
        if (!BookListSearchResultActivity.isActivityAliveFor(activity)) {
            return;
        }
        // Click is turned back on before the outcome is checked, so the floor can be tapped again
        // after success or failure. The non-null "" payload makes the adapter rebind only that
        // position as a partial update.
        floorText.clickEnable = true;
        this.activity.adapter.notifyItemChanged(this.floorText.position, "");
        if (this.response.checkResponse()) {
            Intent intent = new Intent(this.activity, CreateBookListActivity.class);
            this.activity.startActivity(intent);
        } else {
            ToastManager.getInstance(this.activity).showText(this.response.getErrorMsg());
        }
    }

}
