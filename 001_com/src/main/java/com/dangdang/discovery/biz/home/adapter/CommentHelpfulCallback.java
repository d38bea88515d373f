/*
 * Handles the server reply to a "helpful" vote on a comment entry. Once the request finishes, it
 * re-enables the clicked view and updates the entry's vote total and status flags from the
 * response code. It then asks the adapter to refresh. Only code 0 changes the helpful total. Some
 * other codes just set the two flags, and any tip text is shown as a toast.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentHelpfulCallback implements ApiRequest.RequestCallback2 {

	final MainCommentAdapter commentAdapter;
	final View view;
	final WhetherUsefulRequest response;
	final DiscoveryFloorEntity.ListEntity entity;

	CommentHelpfulCallback(MainCommentAdapter commentAdapter, View view, WhetherUsefulRequest response,
			DiscoveryFloorEntity.ListEntity entity) {
		this.commentAdapter = commentAdapter;
		this.view = view;
		this.response = response;
		this.entity = entity;
	}

	@Override
	public void callBack() {
		// When an installed patch handles this call, isSupported is true and the patched body
		// replaces everything below.
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26669, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The toast below is built from the adapter context, so without it the callback leaves the
		// view and entry untouched.
		if (commentAdapter.context == null) {
			return;
		}
		// Any Throwable thrown while updating is caught and dropped, so the callback always
		// returns normally.
		try {
			// 处理投票后的UI显示;
			view.setEnabled(true);
			if (response.checkResponse()) {
				// Code 0 means the vote counted: the total grows by one (for example 7 becomes 8)
				// and the flags switch to helpful.
				if (response.code == 0) {
					entity.total_helpful_num++;
					entity.user_helpful_status = 1;
					entity.user_useless_status = 0;
				} else {
					// These codes leave the total unchanged but set the flags to match the code:
					// helpful for 3011 or 3012, useless for 3013 or 3014.
					if (response.code == 3012 || response.code == 3011) {
						entity.user_helpful_status = 1;
						entity.user_useless_status = 0;
					}
					if (response.code == 3013 || response.code == 3014) {
						entity.user_helpful_status = 0;
						entity.user_useless_status = 1;
					}
					if (!TextUtils.isEmpty(response.tips)) {
						ToastManager.getInstance(commentAdapter.context).showText(response.tips);
					}
				}
				// Refresh runs whenever checkResponse passes, whatever the code, so the list
				// redraws from the updated entity.
				commentAdapter.refresh();
			}
		} catch (Throwable e) {
		}
	}

	public static ChangeQuickRedirect quickRedirect;
}
