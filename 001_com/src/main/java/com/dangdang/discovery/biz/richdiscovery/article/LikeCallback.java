/*
 * Handles the reply to the want-read request from ArticleModelImpl.toggleLike, for the one product
 * it was built with.
 */
package com.dangdang.discovery.biz.richdiscovery.article;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;
import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 推荐商品回调类，切换想读状态并提示结果
 */
public final class LikeCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final SetWantReadRequest request;
	final ArticleResponse.RecommendProduct target;
	final ArticleModelImpl presenter;

	LikeCallback(ArticleModelImpl articlePresenter, SetWantReadRequest request, ArticleResponse.RecommendProduct target) {
		this.presenter = articlePresenter;
		this.request = request;
		this.target = target;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27893, new Class[0], void.class).isSupported) {
			return;
		}
		// With no context, it returns before flipping the flag or showing any toast.
		if (presenter.context == null) return;
		if (request.getErrorCode() == 0) {//返回正常
			// Flips the product's flag in place, then redraws the presenter's whole article.
			target.setWantRead(!target.isWantRead());
			presenter.view.updateArticle(presenter.article);
		}
		// Shows the server's message on success and failure alike, so on success its wording comes
		// from the server.
		ToastManager.getInstance(presenter.context).showText(request.getErrorMsg());
	}
}
