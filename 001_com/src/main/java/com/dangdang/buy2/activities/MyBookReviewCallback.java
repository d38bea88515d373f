/*
 * Callback for one page of the user's book reviews. On a good response it appends the page to
 * activity.reviewList, advances pageIndex, and uses the page size to decide whether more pages may
 * follow.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.BookReviewListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 我的书评列表请求回调
 */
public final class MyBookReviewCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;


    final MyBookReviewListActivity activity;
    final BookReviewListRequest response;

    MyBookReviewCallback(MyBookReviewListActivity activity, BookReviewListRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4934,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse()) {

            if (response.getReviewList() != null) {

                activity.reviewList.addAll(response.getReviewList());
                // pageIndex 1 marks the first page, so the list jumps back to the top only then.
                if (activity.pageIndex == 1) {
                    activity.recyclerView.scrollToPosition(0);
                }
                activity.pageIndex++;

                // A page under 10 items counts as the last. For example, 7 items calls
                // access$12200, sets the footer's end text and hides the progress while leaving
                // the footer visible; exactly 10 items hides the footer.
                if (response.getReviewList().size() < 10) {
                    MyBookReviewListActivity.access$12200(activity);
                    activity.footerText.setText("\u6ca1\u6709\u66f4\u591a\u4e86~");
                    activity.loadingProgress.setVisibility(View.GONE);
                    return;
                }
                activity.footerView.setVisibility(View.GONE);

            }
        } else {
            activity.footerView.setVisibility(View.GONE);
        }
    }

}
