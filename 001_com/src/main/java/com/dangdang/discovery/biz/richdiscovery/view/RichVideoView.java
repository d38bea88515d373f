/*
 * Contract for a video article screen. Callers set the author floor, product and article, pass a
 * list of floors together with a FollowState, and move it to a position. It also toggles loading
 * and exposes its Context and hosting NormalActivity.
 */
package com.dangdang.discovery.biz.richdiscovery.view;

import android.content.Context;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleInfo;
import com.dangdang.discovery.biz.richdiscovery.article2.AuthorFloor;
import com.dangdang.discovery.biz.richdiscovery.article2.FloorBase;
import com.dangdang.discovery.biz.richdiscovery.article2.ProductInfo;
import com.dangdang.discovery.biz.richdiscovery.model.detail.FollowState;

import java.util.List;

public interface RichVideoView {

    void setAuthor(AuthorFloor author);

    void setProduct(ProductInfo productInfo);

    void setFloors(List<FloorBase> eachList, FollowState followState);

    void setPosition(int i);

    void setArticle(ArticleInfo article);

    Context getContext();

    void showLoading();

    void hideLoading();

    NormalActivity getActivity();
}
