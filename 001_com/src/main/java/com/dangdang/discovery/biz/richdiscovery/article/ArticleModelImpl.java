/*
 * Holds the article screen's state and turns user actions into requests or view calls. setArticle
 * stores the article and shows it. The helpful, follow and want-read actions each send an async
 * request with loading and toast turned off. Their callbacks (CountUpdateCallback, FollowCallback,
 * LikeCallback) then read this object's package fields article, view and context to change the
 * article in place and redraw it. The toggle and set methods change a local flag and push it to
 * the view.
 */
package com.dangdang.discovery.biz.richdiscovery.article;

import android.content.Context;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;
import com.dangdang.discovery.biz.richdiscovery.request.FollowRequest;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest;
import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文章详情页presenter
 */
public final class ArticleModelImpl implements ArticleContracts.ArticleModel {
	/**
	 * Robust patch hook. When a patch supports a method, PatchProxy.proxy reports isSupported and
	 * that method returns at once, skipping its body.
	 */
	public static ChangeQuickRedirect patchRedirect;
	ArticleContracts.ArticleView view;
	/**
	 * Shared with the callbacks in this package. It must be non-null before any method that
	 * dereferences it is called.
	 */
	ArticleResponse article;
	/**
	 * Only stored here; no method in this class reads it.
	 */
	private long requestTime;
	private boolean checked = false;
	private boolean expanded = false;
	private boolean shown = false;
	private boolean selected = false;
	Context context;
	private ArticleResponse currentArticle;

	public ArticleModelImpl(Context context, ArticleContracts.ArticleView view) {
		this.context = context;
		this.view = view;
	}

	@Override
	public final void setArticle(ArticleResponse data) {
		if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 27882, new Class[]{ArticleResponse.class}, void.class).isSupported) {
			return;
		}
		// Both fields get the same reference. Changes the callbacks make through article are
		// therefore also seen through getCurrentArticle.
		currentArticle = data;
		this.article = data;
		view.showArticle(data);
	}

	@Override
	public final ArticleResponse getCurrentArticle() {
		return currentArticle;
	}

	@Override
	public final void requestArticleInfo() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27883, new Class[0], void.class).isSupported) {
			return;
		}
		// Sends the helpful request for the stored article's id. On success CountUpdateCallback
		// adds one to the helpful count and redraws.
		SetHelpfulRequest request = new SetHelpfulRequest(context, article.getInfo().getArticleId());
		DebugLog.logEventDetailed(context, 2119, 7123, "", "", 0, "articleId="+article.getInfo().getArticleId());
		request.setShowToast(false);
		request.setShowLoading(false);
		request.asyncJsonRequest(new CountUpdateCallback(this, request));
	}

	@Override
	public final void addToShoppingList(ArticleResponse data) {
		if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 27884, new Class[]{ArticleResponse.class}, void.class).isSupported) {
			return;
		}
		// The logged id comes from the stored article, while the share text and url come from the
		// data argument. Both must be non-null, along with data's share info.
		DebugLog.logEventDetailed(context, 2119, 6304, "", "", 0, "articleId="+article.getInfo().getArticleId());

		ShareContent shareContent = new ShareContent();
		// The title is built from the signed-in user's stored nickname.
		shareContent.title = "来自" + AppPreferences.getUserNickname(context) + "的购物清单";
		shareContent.text = data.getShareInfo().getText();
		shareContent.shareUrl = data.getShareInfo().getUrl();
		view.openShoppingList(shareContent);

	}

	@Override
	public final void setShown(boolean shown) {
		if (PatchProxy.proxy(new Object[]{shown ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 27885, new Class[]{boolean.class}, void.class).isSupported) {
			return;
		}
		// Stores the flag, pushes it to the view, then asks the view to redraw.
		this.shown = shown;
		view.setShown(this.shown);
		view.refresh();
	}

	@Override
	public final boolean isShown() {
		return shown;
	}

	@Override
	public final void setRequestTime(long requestTime) {
		this.requestTime = requestTime;
	}

	@Override
	public final void toggleChecked() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27887, new Class[0], void.class).isSupported) {
			return;
		}
		// Flips the flag first, so the view always gets the new value.
		this.checked = !this.checked;
		view.showChecked(this.checked);
	}

	@Override
	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public final boolean isSelected() {
		return selected;
	}

	@Override
	public final boolean isChecked() {
		return checked;
	}

	@Override
	public final boolean isExpanded() {
		return expanded;
	}

	@Override
	public final void toggleLike(ArticleResponse.RecommendProduct product) {
		if (PatchProxy.proxy(new Object[]{product}, this, patchRedirect, false, 27888, new Class[]{ArticleResponse.RecommendProduct.class}, void.class).isSupported) {
			return;
		}
		// Sends "0" when the product is already marked want-read and "1" otherwise, asking for the
		// opposite state. LikeCallback flips the local flag only after the server accepts it.
		SetWantReadRequest request = new SetWantReadRequest(context, product.getProductId(), product.isWantRead() ? "0" : "1");
		request.setShowLoading(false);
		request.setShowToast(false);
		request.asyncJsonRequest(new LikeCallback(this, request, product));
	}

	@Override
	public final void openVideo() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27889, new Class[0], void.class).isSupported) {
			return;
		}
		// Logs the article id and sends a follow request with the author id and the current
		// followed flag. FollowCallback inverts that flag on success.
		DebugLog.logEventDetailed(context, 2119, 7139, "", "", 0, "videoId="+article.getInfo().getArticleId());
		FollowRequest request = new FollowRequest(context, article.getInfo().getAuthorId(), article.getInfo().isFollowed());
		request.setShowLoading(false);
		request.setShowToast(false);
		request.asyncJsonRequest(new FollowCallback(this, request));
	}

	@Override
	public final void openUrl(String url, String title) {
		if (PatchProxy.proxy(new Object[]{url, title}, this, patchRedirect, false, 27890, new Class[]{String.class, String.class}, void.class).isSupported) {
			return;
		}
		// A null or empty url is ignored, and the view is not called.
		if (StringUtils.isNullOrEmpty(url)) return;
		view.openPage(url, title);
	}

	@Override
	public final void toggleExpanded() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27891, new Class[0], void.class).isSupported) {
			return;
		}
		// Flips the flag, pushes the new value, then redraws so the layout reflects it.
		this.expanded = !this.expanded;
		view.showExpanded(this.expanded);
		view.refresh();
	}
}
