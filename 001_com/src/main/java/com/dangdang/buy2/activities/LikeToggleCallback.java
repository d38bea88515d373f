/*
 * Request callback that flips a WriteBook's like state in memory after the like request returns,
 * then redraws the activity's list. The count moves opposite to the old state: a liked book with
 * 10 likes becomes unliked with 9, and an unliked book with 10 becomes liked with 11.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.WriteBook;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LikeToggleCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final CommunityUserActivity activity;
    final WriteBook book;

    LikeToggleCallback(final CommunityUserActivity activity, final WriteBook book) {
        this.activity = activity;
        this.book = book;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2867, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (book.isLiked) {
            book.likeNum--;
        } else {
            book.likeNum++;
        }
        book.isLiked = !book.isLiked;
        activity.adapter.notifyDataSetChanged();
    }
}
