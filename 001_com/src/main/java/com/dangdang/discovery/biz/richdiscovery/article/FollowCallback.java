/*
 * Handles the reply to the follow request sent by ArticleModelImpl.openVideo.
 */
package com.dangdang.discovery.biz.richdiscovery.article;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.request.FollowRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文章回调类，切换对发布文章用户的关注状态
 */
public final class FollowCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final FollowRequest request;
	final ArticleModelImpl presenter;

	FollowCallback(ArticleModelImpl articlePresenter, FollowRequest request) {
		this.presenter = articlePresenter;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27894, new Class[0], void.class).isSupported) {
			return;
		}
		// Only on success: inverts the followed flag, redraws the article, then picks the toast
		// text from the new state. Going from not followed to followed shows the follow message;
		// the reverse shows the unfollow one. A failure is silent.
		if (request.getErrorCode() == 0) {
			presenter.article.getInfo().setFollowed(!presenter.article.getInfo().isFollowed());
			presenter.view.updateArticle(presenter.article);
			ToastManager.getInstance(presenter.context).showText(presenter.article.getInfo().isFollowed() ? "关注成功" : "取消关注成功");
		}
	}
}
