/*
 * Declares a detail screen's presenter: refresh, binding of comment floors, the article and the
 * follow state, and opening of URLs. Because it extends View.OnClickListener, every implementation
 * also handles view clicks.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.article2.ArticleInfo;
import com.dangdang.discovery.biz.richdiscovery.article2.CommentFloor;
import com.dangdang.discovery.biz.richdiscovery.model.detail.FollowState;

public interface DetailPresenter extends View.OnClickListener {
  void refresh();

  // 楼层
  void bindFloor(CommentFloor floor);

  // 文章
  void bindArticle(ArticleInfo article);

  // 底部关注
  void bindFollow(FollowState state);

  // 打开跳转
  void openUrl(String brand, String label, String url, String extras);
}
