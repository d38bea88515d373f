/*
 * Row tap handler for a MyBookReviewListAdapter list: it fetches the review at the tapped position
 * and opens that review's detail through the static openReviewDetail, passing 0 as the last
 * argument.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.CommunityBookReview;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class ReviewItemClickListener implements OnItemClickListener {
	public static ChangeQuickRedirect quickRedirect;
	final MyBookReviewListAdapter adapter;


	ReviewItemClickListener(MyBookReviewListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onItemClick(View view, int viewType, int position) {
		if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, quickRedirect, false, 657, new Class[]{View.class, int.class, int.class}, void.class).isSupported) {
			return;
		}
		// The cast expects each item in the list to be a CommunityBookReview; viewType is not
		// used.
		CommunityBookReview bean = (CommunityBookReview) adapter.getItem(position);
		MyBookReviewListAdapter.openReviewDetail(adapter, bean, 0);
	}
}
