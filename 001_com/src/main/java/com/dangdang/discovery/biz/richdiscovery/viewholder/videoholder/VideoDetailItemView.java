/*
 * The contract shared by the card and control-bar views: find views once, bind presenter and
 * model, and toggle visibility.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.article.ArticleContracts;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;

public interface VideoDetailItemView {
    /**
     * Must be called before the other two methods, which rely on the fields it fills.
     */
    void initView(View view);

    void setHidden(boolean hidden);

    void bindData(ArticleContracts.ArticleModel presenter, ArticleResponse model);
}
