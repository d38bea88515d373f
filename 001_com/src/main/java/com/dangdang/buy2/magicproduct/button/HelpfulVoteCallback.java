/*
 * Applies the result of a helpful vote on a product comment. After the view and response checks,
 * it updates the comment's helpful count and its helpful/useless flags from the response code. It
 * then refreshes either the vote button held weakly in viewRef or, when that view is gone, the
 * comment floor that holds the comment.
 */
package com.dangdang.buy2.magicproduct.button;

import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.ProductCommentFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ProductComment;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class HelpfulVoteCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ProductDetailPresenter presenter;
	final CommentUsefulRequest response;
	final ProductComment comment;
	final WeakReference viewRef;

	HelpfulVoteCallback(ProductDetailPresenter detailPresenter, CommentUsefulRequest usefulRequest, ProductComment mComment, WeakReference weakReference) {
		presenter = detailPresenter;
		response = usefulRequest;
		comment = mComment;
		viewRef = weakReference;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18879, new Class[0], Void.TYPE).isSupported) return;
		
		if (presenter.isViewInvalid() || !response.checkResponse()) return;
		
		// Only code 0 raises total_helpful_num. Codes 3011/3012 and 3013/3014 set the flags
		// without changing the count, and any non-zero code shows response.tips when it is
		// non-empty.
		if (response.code == 0) {
			++comment.total_helpful_num;
			comment.user_helpful_status = true;
			comment.user_useless_status = false;
		} else {
			if (response.code == 3012 || response.code == 3011) {
				comment.user_helpful_status = true;
				comment.user_useless_status = false;
			}
			if (response.code == 3013 || response.code == 3014) {
				comment.user_helpful_status = false;
				comment.user_useless_status = true;
			}
			if (!TextUtils.isEmpty(response.tips)) {
				ToastManager.getInstance(presenter.getContext()).showToast(response.tips);
			}
		}
		// Comments that are not long refresh floor model 12, and long ones refresh floor model 13.
		if (!comment.isLong) {
			refreshHelpfulFloor(12);
		} else {
			refreshHelpfulFloor(13);
		}
	}

	private void refreshHelpfulFloor(int floor) {
		if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 18880, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
			return;
		
		// Because viewRef is a WeakReference, the button may already have been collected, and the
		// floor is then re-bound at comment.itemPosition instead. The button is repainted with the
		// current count and the #ff463c color whatever code came back.
		if (viewRef != null && viewRef.get() != null) {
			((EasyTextView) viewRef.get()).setCenterText(String.valueOf(comment.total_helpful_num)).setCenterTextColor(Color.parseColor("#ff463c"))
					.setIconColor(Color.parseColor("#ff463c")).apply();
		} else {
			final ProductCommentFloor commentFloor = (ProductCommentFloor) presenter.presenter.getModel(floor);
			if (commentFloor == null) return;
			
			commentFloor.notify(comment.itemPosition);
			presenter.getDetailView().bindFloor(commentFloor);
		}
	}
}
