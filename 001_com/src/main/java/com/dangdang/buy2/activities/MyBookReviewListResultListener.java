/*
 * Callback2 listener for pages of book reviews that does the same paging as MyBookReviewCallback
 * but receives the list directly. It appends each page to activity.reviewList and advances
 * pageIndex, and on failure it only hides the footer.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.BasicOperate.Callback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 我的书评列表数据回调
 */
public final class MyBookReviewListResultListener implements Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MyBookReviewListActivity activity;

    MyBookReviewListResultListener(MyBookReviewListActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSuccess(Object response) {
        // The cast happens before the patch check so that a patch receives the list; a response
        // that is not a List would throw here.
        final List reviewBooks = (List) response;
        if (PatchProxy.proxy(new Object[]{reviewBooks}, this, changeQuickRedirect, false, 4935,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (reviewBooks != null) {

            activity.reviewList.addAll(reviewBooks);
            if (activity.pageIndex == 1) {
                activity.recyclerView.scrollToPosition(0);
            }
            activity.pageIndex++;

            // Fewer than 10 items means the end: the footer stays, shows its end text and loses
            // its spinner, while a page of 10 or more hides the footer instead.
            if (reviewBooks.size() < 10) {
                MyBookReviewListActivity.access$12200(activity);
                activity.footerText.setText("\u6ca1\u6709\u66f4\u591a\u4e86~");
                activity.loadingProgress.setVisibility(View.GONE);
                return;
            }
            activity.footerView.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4936,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        activity.footerView.setVisibility(View.GONE);

    }
}
