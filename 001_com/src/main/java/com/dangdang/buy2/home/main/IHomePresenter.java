/*
 * Contract for home page presenters: page and section loads, per-floor requests, once-a-day
 * popups, like actions and detach. Extending LifecycleObserver lets an implementation be
 * registered with an Android lifecycle.
 */
package com.dangdang.buy2.home.main;

import androidx.lifecycle.LifecycleObserver;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.HomeBannerInfo;

import java.util.Map;

public interface IHomePresenter extends LifecycleObserver {
    void loadRecommend();

    void loadFloorRecommend(BaseFloor baseFloor);

    void sendLikeAction(String id, String action);

    void loadSection(Map<String, String> map, HomeBannerInfo homeBannerInfo);

    void loadPage(Map<String, String> map, String pageId);

    void loadProductList();

    void loadFloorData(BaseFloor baseFloor);

    void loadPromo();

    void loadFloorEvent(BaseFloor baseFloor);


    /**
     * The implementations shown null their context and view here.
     */
    void detach();
}
