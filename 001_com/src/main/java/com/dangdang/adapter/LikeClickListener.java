package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.CommunityBookReview;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The like button of a row in the user's review list: hands the tap to the adapter's like vote.
 */
public final class LikeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MyBookReviewListAdapter adapter;
    final CommunityBookReview review;

    LikeClickListener(MyBookReviewListAdapter adapter, CommunityBookReview review) {
        this.adapter = adapter;
        this.review = review;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 689, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        MyBookReviewListAdapter.handleLikeClick(adapter, view, review);
    }
}
