/*
 * Contract a detail screen implements. Callers push head items, categories, tab text and tab or
 * index selection into it, toggle loading, empty and enabled states, and read its title and
 * recommend list.
 */
package com.dangdang.discovery.biz.richdiscovery.view;

import com.dangdang.discovery.biz.richdiscovery.fragment.RecommendListView;
import com.dangdang.discovery.biz.richdiscovery.card.CategoryInfo2;
import com.dangdang.discovery.biz.richdiscovery.card.HeadInfo;

import java.util.List;

public interface RichDetailView {
    void setHeads(List<HeadInfo> heads);

    void showLoading();

    void hideLoading();

    void setTabText(String text, int tabStatisticsType);

    void setCategories(List<CategoryInfo2> categories);

    void setIndex(int position);

    String getTitle();

    void setEnabled(boolean enabled);

    void selectTab(int selectedPage);

    RecommendListView getRecommendList();

    void onRefreshComplete();

    void hideEmpty();
}
