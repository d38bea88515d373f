/*
 * Handles the reply to the helpful request sent by ArticleModelImpl.requestArticleInfo, updating
 * the presenter's shared article in place.
 */
package com.dangdang.discovery.biz.richdiscovery.article;

import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文章回调类，更新喜欢数
 */
public final class CountUpdateCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final SetHelpfulRequest request;
	final ArticleModelImpl presenter;

	CountUpdateCallback(ArticleModelImpl articlePresenter, SetHelpfulRequest request) {
		this.presenter = articlePresenter;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27892, new Class[0], void.class).isSupported) {
			return;
		}
		// Runs only on error code 0. It marks the article helpful, raises the count by one (12
		// becomes 13) and redraws. Any other code changes nothing and shows no message.
		if (request.getErrorCode() == 0) {
			presenter.article.getInfo().markHelpful();//给文章点赞数加一
			presenter.article.getInfo().setHelpfulCount(presenter.article.getInfo().getHelpfulCount() + 1);
			presenter.view.updateArticle(presenter.article);
		}
	}
}
