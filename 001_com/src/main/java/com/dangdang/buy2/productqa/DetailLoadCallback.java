/*
 * Handles the response of an answer-list page request for the detail fragment. On success it adds
 * the returned answers to the fragment's items list and reports this page's size through
 * onPageLoaded. On a failed response it shows the loading-error layout.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.dangdang.buy2.productqa.model.AnswerItem;
import com.dangdang.buy2.productqa.question.AnswerListRequest;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 回答列表加载回调
 */
public final class DetailLoadCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * A mode of 1 replaces the list by clearing it before adding; any other value appends the
	 * page.
	 */
	final int mode;
	final AnswerListRequest request;
	final ProductQADetailFragment fragment;

	DetailLoadCallback(ProductQADetailFragment fragment, AnswerListRequest request, int mode) {
		this.fragment = fragment;
		this.request = request;
		this.mode = mode;
	}

	@Override
    public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18253, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The first load is over before the alive check, even when the fragment is gone: from now
		// on a scroll to the end loads the next page.
		this.fragment.firstLoad = false;
		if (this.fragment.isFragmentAlive()) {
			if (this.request.checkResponse()) {
				ArrayList<AnswerItem> answers = this.request.getAnswers();
				// A null answer list after a good response changes nothing and does not show the
				// error layout.
				if (answers != null) {
					if (this.mode == 1) {
						this.fragment.items.clear();
					}
					this.fragment.items.addAll(answers);
					// onPageLoaded gets only this page's count, not the total list size; for
					// example, an empty page passes 0.
					this.fragment.onPageLoaded(answers.size());
				}
				return;
			}
			ViewUtils.setVisibility(this.fragment.loadingErrorLayout, View.VISIBLE);
		}
	}
}
