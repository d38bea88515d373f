/*
 * Gathers what the user entered in the write-comment fragment and drives submission through the
 * activity's review actions. onReviewSubmit checks the ratings and builds a CommentResultEntity
 * from the rating, text, labels, optional service data and photo paths. It then asks the activity
 * to upload the images and stores the result on the fragment's comment entity. onAnonymityChanged
 * logs an event and sends a write-comment request built from that same comment entity with the
 * given anonymity flag. The outcome of that request is handed to CommentUploadCallback.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.view.View;

import com.dangdang.buy2.activities.CommentActivity;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.CommentUploadRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class CommentSubmitHandler implements CommentActivity.ReviewActions {

	public static ChangeQuickRedirect patchRedirect;

	final WriteBookCommentFragment fragment;

	final Activity activity;

	List<String> picUrls;

	CommentSubmitHandler(final WriteBookCommentFragment f, final Activity a) {
		this.fragment = f;
		this.activity = a;
		this.picUrls = new ArrayList<String>();
	}

	@Override
	public final void onReviewSubmit() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect,
				false, 11288, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A rating of zero means nothing was rated. The activity's loading state is turned off and
		// a toast asks for a score before any result is built.
		if (this.fragment.ratingBar.getRating() == 0.0F) {
			((CommentActivity) this.activity).showLoading(false);
			ToastManager.getInstance(this.activity).showText("请对内容进行评分！");
			return;
		}
		CommentEntity.CommentResultEntity commentResult = new CommentEntity.CommentResultEntity();  // 创建评价结果对象
		// The bar value is doubled and truncated to an int, so 3.5 stars becomes 7 and 4.0 becomes
		// 8.
		commentResult.setRating((int) (this.fragment.ratingBar.getRating() * 2.0F));
		// 提交数据  1. 内容评价
		commentResult.setCommentContent(this.fragment.inputEditText.getText().toString());
		commentResult.setCommentLabels(this.fragment.getSelectedLabels());
		// Service ratings are only required while the service section is visible. A null from
		// getServiceRatings counts as incomplete and stops the submit with a toast.
		if (this.fragment.serviceContainer.getVisibility() == View.VISIBLE) {
			//1.1 ---------------------服务评价------------------------
			if (this.fragment.getServiceRatings() == null) {
				((CommentActivity) this.activity).showLoading(false);
				ToastManager.getInstance(this.activity).showText("请完成所有服务评分！");
				return;
			}
			// Service text is attached only when isSelfOperated returns false, but service ratings
			// are attached in both cases.
			if (!this.fragment.isSelfOperated()) {
				commentResult.setServiceComment(this.fragment.serviceInput.getInputText());
			}
			commentResult.setServiceRatings(this.fragment.getServiceRatings());
		}

		// The list is cleared before it is refilled, so a second submit does not add the earlier
		// photo paths to the new ones.
		this.picUrls.clear();
		this.picUrls.addAll(this.fragment.albumView.getPhotoPaths());
		// 提交数据  2. 添加图片
		commentResult.setPicUrls(this.picUrls);  // --> 图片传入 CommentResultEntity 对象中
		((CommentActivity) this.activity).uploadImages(commentResult.getPicUrls());

		// The result is stored last, after the image upload has been started with the same path
		// list.
		this.fragment.commentEntity.setResult(commentResult);
	}

	@Override
	public final void onAnonymityChanged(final boolean anonymity) {
		if (PatchProxy.proxy(new Object[] { anonymity ? (byte) 1 : (byte) 0 }, this,
				patchRedirect, false, 11289, new Class[] { boolean.class },
				Void.TYPE).isSupported) {
			return;
		}
		// The log extras join the product type and the comment status as key=value pairs separated
		// by #.
		DebugLog.logEventDetailed(
				this.fragment.getActivity(),
				1053,
				6864,
				"",
				"", 0,
				"category_type="
						+ this.fragment.commentEntity.getProductType() +
						"#comment_status="
						+ this.fragment.commentEntity.getCommentStatus());
		CommentUploadRequest.WriteCommentRequest writeCommentRequest = new CommentUploadRequest.WriteCommentRequest(this.activity.getBaseContext(),
				this.fragment.commentEntity, anonymity);  // 创建评价提交 UPLOAD 对象
		// The request's own toasts are turned off. CommentUploadCallback receives both this
		// handler and the request, and handles the outcome.
		writeCommentRequest.setShowToast(false);
		writeCommentRequest.asyncUploadRequest(new CommentUploadCallback(this, writeCommentRequest));
	}
}
