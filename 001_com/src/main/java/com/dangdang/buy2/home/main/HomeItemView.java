/*
 * View contract for the home floor list: ending refresh and loading, footer visibility, showing
 * pit data and product groups, and adding, updating, removing or refreshing floors and headers.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.HomeBannerInfo;
import com.dangdang.buy2.home.pit.PitHomeModel;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.index.model.ProductGroup;

import java.util.List;

/**
 * 楼层操作view
 */
public interface HomeItemView {
    void finishRefresh();

    void onLoadFinished();

    void showFooter();

    void hideFooter();

    void showPitData(PitHomeModel model);

    void addProduct(BaseFloor floor);

    //刷新楼层，位置
    void updateFloor(BaseFloor floor, int position);

    /**
     * showProduct, showRecommend and showProductMore receive the groups from getTopItem,
     * getSocialMessage and getLowerPriceData in this package's callbacks.
     */
    void showProduct(ProductGroup group);

    void showRecommend(ProductGroup group);

    void showProductMore(ProductGroup group);


    void removeFloor(BaseFloor item);

    void refreshFloor(BaseFloor item);

    void showTopItems(List<ViewTypeItem> list);

    void updateHeader(HomeBannerInfo floorTab);

    void refreshList();
}
