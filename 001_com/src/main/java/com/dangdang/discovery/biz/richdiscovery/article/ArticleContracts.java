/*
 * Contracts for the article detail screen. ArticleModel holds the screen's state and takes user
 * actions. ArticleView draws what the model pushes to it.
 */
package com.dangdang.discovery.biz.richdiscovery.article;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;

public final class ArticleContracts {
	/**
	 * Display side that the model calls into. ArticleModelImpl calls refresh right after each
	 * change to the shown or expanded state.
	 */
	public interface ArticleView {
		void openPage(String url, String title);

		void showExpanded(boolean expanded);

		void refresh();

		void setShown(boolean shown);

		void showChecked(boolean checked);

		void openShoppingList(ShareContent shareContent);

		void updateArticle(ArticleResponse article);

		void showArticle(ArticleResponse info);
	}

	/**
	 * Action side held by the view. setArticle must run before requestArticleInfo, openVideo or
	 * addToShoppingList, because those read the stored article.
	 */
	public interface ArticleModel {
		void requestArticleInfo();

		boolean isExpanded();

		void setArticle(ArticleResponse data);

		void toggleLike(ArticleResponse.RecommendProduct product);

		void toggleChecked();

		void openUrl(String url, String title);

		void setRequestTime(long requestTime);

		boolean isChecked();

		ArticleResponse getCurrentArticle();

		boolean isShown();

		void addToShoppingList(ArticleResponse data);

		void openVideo();

		void toggleExpanded();

		void setShown(boolean selected);

		void setSelected(boolean selected);

		boolean isSelected();
	}
}
