/*
 * Applies a finished collect search page request to the search dialog. It clears the loading
 * state, hides the hint, hides the keyboard, updates hasMore and fills the result list. An append
 * callback adds the products after the current ones and a non-append callback replaces them; a
 * failed response check or a null product list shows a single no-results item.
 */
package com.dangdang.buy2.collect;

import com.dangdang.buy2.base.NormalLoadingFragment;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectSearchLoadCallback implements ApiRequest2.RequestCallback {
	final CollectSearchDialogFragment fragment;
	final CollectPageRequest response;
	/**
	 * True adds the page to the current list and false replaces it; the constructor receives this
	 * value as pulldown.
	 */
	final boolean append;

	CollectSearchLoadCallback(CollectSearchDialogFragment fragment, CollectPageRequest collectPageRequest, boolean pulldown) {
		this.fragment = fragment;
		this.response = collectPageRequest;
		this.append = pulldown;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10784, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10784, new Class[0], Void.TYPE);
		} else if (!this.fragment.isPageClosed()) {
			NormalLoadingFragment.dismissLoading(fragment);
			ViewUtils.hide(this.fragment.hintView);
			this.fragment.isLoading = false;
			KeyboardUtils.hideKeyboard(this.fragment.searchEdit, this.fragment.mContext);
			// hasMore is taken from the response before the check below, so it is updated even
			// when the response fails.
			this.fragment.hasMore = this.response.hasMore();
			this.fragment.adapter.removeLoadMore();
			ViewUtils.show(this.fragment.resultView);
			// On failure the list is cleared and one CollectItemModel built with 3 is added. It
			// holds an empty-data config with the text "Sorry, no matching items found" and no
			// button.
			if (!this.response.checkResponse() || this.response.getProducts() == null) {
				this.fragment.adapter.clear();
				CollectItemModel model = new CollectItemModel(3);
				EmptyDataVH.EmptyDataConfig config = new EmptyDataVH.EmptyDataConfig();
				config.text = "抱歉，没有找到符合条件的宝贝哦";
				config.showButton = false;
				model.emptyData = config;
				this.fragment.adapter.add(model);
			} else if (this.append) {
				this.fragment.adapter.addAll(this.response.getProducts());
			} else {
				this.fragment.adapter.setData(this.response.getProducts());
			}
		}
	}public static ChangeQuickRedirect patchRedirect;
}
