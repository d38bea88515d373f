/*
 * Adapter for the product list on the comment-succeed screen. It inflates one row layout per item
 * and fills each row by position from the activity's products list. It wires two clicks per row. A
 * click on the row's action button dispatches the item's buttonAction when that is non-empty, then
 * finishes the activity. A click anywhere else on the row opens a product route built from
 * productId and leaves the activity open. Each method first asks PatchProxy; when the result
 * isSupported the local body is skipped, and the click handlers still report the click to
 * SensorsDataAutoTrackHelper.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.adapter.CommentListAdapter;
import com.dangdang.buy2.commentcentre.model.ToCommentInfo;
import com.dangdang.buy2.commentcentre.viewholder.CommentListVH;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class CommentSucceedActivity$2 extends CommentListAdapter {
	public static ChangeQuickRedirect redirectPatch;
	/**
	 * Outer activity. It supplies the inflation context, the products list read in
	 * bindItemViewHolder, and the finish() target for action-button clicks.
	 */
	final CommentSucceedActivity activity;

	CommentSucceedActivity$2(CommentSucceedActivity activity, ArrayList list) {
		super(list);
		this.activity = activity;
	}

	@Override
	public final CommentListVH createItemViewHolder(ViewGroup parent, int viewType) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, redirectPatch, false, 11514, new Class[]{ViewGroup.class, Integer.TYPE}, CommentSucceedActivity.CommentSuccessHolder.class);
		if(proxyResult.isSupported) {
			return (CommentSucceedActivity.CommentSuccessHolder) proxyResult.result;
		} else {
			// attachToRoot is false because the RecyclerView adds the row itself; parent is passed
			// only so the row's layout params are built for it.
			View view = LayoutInflater.from(this.activity).inflate(R.layout.item_comment_toadd, parent, false);
			return new CommentSucceedActivity.CommentSuccessHolder(view);
		}
	}

	@SensorsDataInstrumented
	private void onItemButtonClick(ToCommentInfo info, View v) {
		if(PatchProxy.proxy(new Object[]{info, v}, this, redirectPatch, false, 11516, new Class[]{ToCommentInfo.class, View.class}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		} else {
			// A null or empty action skips the dispatch, but the activity still finishes below.
			if(!TextUtils.isEmpty(info.buttonAction)) {
				UrlDispatcher.getInstance().resolveAction(this.activity, info.buttonAction).dispatch();
			}

			this.activity.finish();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		}
	}

	@Override
	public final void bindItemViewHolder(CommentListVH holder, int position) {
		// Every holder given here must be a CommentSuccessHolder, as built by
		// createItemViewHolder; the cast runs before the proxy check.
		CommentSucceedActivity.CommentSuccessHolder vh = (CommentSucceedActivity.CommentSuccessHolder) holder;
		if(!PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this, redirectPatch, false, 11513, new Class[]{CommentSucceedActivity.CommentSuccessHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			// position indexes products directly, so position 3 binds the fourth product.
			ToCommentInfo info = this.activity.products.get(position);
			vh.titleText.setText(info.productName);
			vh.actionButton.setText(info.buttonDescribe);
			vh.awardText.setText(info.awardDescribe);
			// Both listeners are replaced on every bind and capture this item, so a recycled row
			// always acts on the product it currently shows.
			vh.actionButton.setOnClickListener(v -> CommentSucceedActivity$2.this.onItemButtonClick(info, v));
			ImageLoader.getInstance().load(this.activity, info.productPictureUrl, vh.productImage);
			vh.itemView.setOnClickListener(v -> {
				CommentSucceedActivity$2.this.onItemClick(info, v);
			});
		}
	}

	@SensorsDataInstrumented
	private void onItemClick(ToCommentInfo info, View v) {
		if(PatchProxy.proxy(new Object[]{info, v}, this, redirectPatch, false, 11515, new Class[]{ToCommentInfo.class, View.class}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		} else {
			UrlDispatcher.getInstance().resolveAction(this.activity, "product://pid=" + info.productId).dispatch();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		}
	}
}
