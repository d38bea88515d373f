/*
 * Defines the contract between the mini product list screen and its presenter: the view calls
 * Presenter methods, and MiniProductListImpl answers through ListView2 once each request returns.
 */
package com.dangdang.buy2.recommend.logic;

import androidx.lifecycle.LifecycleObserver;

import com.dangdang.buy2.recommend.model.RecommendProductItem;

import java.util.List;

public interface IMiniProductList {

    /**
     * Extends LifecycleObserver so an implementation can react to the host lifecycle, as
     * MiniProductListImpl does when it clears its references on destroy.
     */
    public interface Presenter extends LifecycleObserver {
        void setSource(String source);

        void loadProducts(boolean goTop);

        void addWish(RecommendProductItem data);

        void removeWish(RecommendProductItem data);

        void fetchDetail(RecommendProductItem data);

        void buyNow(RecommendProductItem product);
    }

    public interface ListView2 {
        void showLoading();

        void showProducts(List<RecommendProductItem> products, boolean goTop);

        void onWishChanged(RecommendProductItem data);

        void onDetailUpdated(RecommendProductItem data);

        void setLoadFailed(boolean failed);

        void setRefreshing(boolean has_more);
    }
}
