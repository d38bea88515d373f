/*
 * BasicOperate callback for MyBookReviewListActivity that applies the same paging logic as
 * MyBookReviewListCallback to a list passed in directly. onSuccess appends the list, scrolls to
 * the top after page 1, increments page and sets the footer; onFailure hides the footer.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * @ClassName: MyBookReviewListListener
 * @Description: 我的书评列表回调
 */
public final class MyBookReviewListListener implements com.dangdang.request.BasicOperate.Callback2 {

    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeRedirect;
	final MyBookReviewListActivity activity;

	MyBookReviewListListener(MyBookReviewListActivity activity) {
		super();
		this.activity = activity;

	}

    @Override
    public final void onSuccess(Object result) {
        // The result is cast before the patch check so the proxy gets the typed list; a result
        // that is not a List throws ClassCastException here.
        List list = (List) result;
		if (PatchProxy.proxy(new Object[] { list }, this, changeRedirect, false, 3828,
				new Class[] { List.class }, Void.TYPE).isSupported) {
            return;
        }
		// A null list leaves page and the footer untouched.
		if (list == null) {
			return;
		}
            activity.adapter.addAll(list);
            if (activity.page == 1) {
                activity.recyclerView.scrollToPosition(0);
            }
            activity.page++;
            // Fewer than 10 items marks the end. With 4 items, hasMore becomes false and the
            // footer shows the no-more text without progress; with exactly 10, the footer is only
            // hidden until the next load.
            if (list.size() < 10) {
                activity.hasMore = false;
                activity.moreText.setText("没有更多了~");
                activity.progressMore.setVisibility(View.GONE);
            } else {
                activity.moreFooter.setVisibility(View.GONE);
            }

	}

    @Override
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 3829, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        activity.moreFooter.setVisibility(View.GONE);
    }
}
