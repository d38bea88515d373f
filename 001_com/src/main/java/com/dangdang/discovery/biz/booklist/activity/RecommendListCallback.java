/*
 * Inserts the recommendation block from a BookListRecommendRequest into the details adapter at
 * position productCount. The block is added only when recommendList holds more than five entries.
 * A null result, or five entries or fewer, adds nothing.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.text.TextUtils;

import com.dangdang.discovery.biz.booklist.request.BookListRecommendRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendListCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListDetailsActivity activity;
    final BookListRecommendRequest request;

    RecommendListCallback(BookListDetailsActivity activity, BookListRecommendRequest bookListRecommendRequest) {
        this.activity = activity;
        this.request = bookListRecommendRequest;
    }

    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30361, new Class[0], Void.TYPE).isSupported && this.request.recommend != null && this.request.recommend.recommendList != null && this.request.recommend.recommendList.size() > 5) {
            this.activity.adapter.add(this.activity.productCount, this.request.recommend);
            // When replyFlag is "1", the list jumps to the last adapter item after the insert.
            if (!TextUtils.isEmpty(this.activity.replyFlag) && this.activity.replyFlag.equals("1")) {
                this.activity.booksRecyclerView.scrollToPosition(this.activity.adapter.getItemCount() - 1);
            }
        }
    }
}
