/*
 * Pairs the view and presenter interfaces of the category screen. The presenter loads data and
 * answers through the view's show and select methods, and detachView() ends that link.
 */
package com.dangdang.buy2.categories.presenter;

import com.dangdang.model.CategoryFirstLevelInfo;
import com.dangdang.model.CategoryTitleInfo;

import java.util.List;

/**
 * 商品分类MVP的接口
 */
public interface CategoryContract {

    /**
     * Called back from the response callbacks, each of which first checks whether the view is
     * still attached.
     */
    interface CategoryView {
        /**
         * 设置主体内容显示空界面
         */
        void showEmptyState(boolean isShow);

        /**
         * 设置Title
         */
        void showTitle(CategoryTitleInfo titleInfo);

        /**
         * 设置消息和红点数量
         */
        void showNotice(String newMessageCount, boolean hasNewMessage);

        /**
         * 设置一级列表数据
         *
         * @param datas         一级分类列表数据
         * @param defaultSelect 业务层去设置选中项
         */
        void showFirstLevelList(List<CategoryFirstLevelInfo> datas, int defaultSelect);

        /**
         * 设置右侧二级分类当前选中position
         */
        void setSelectedPosition(int subPositon);
    }

    /**
     * CategoryPresenterImpl implements this interface. Its loadPileData chooses between two
     * loading paths based on the entry's page id.
     */
    interface CategoryPresenter {
        /**
         * 获取消息提醒数据
         */
        void loadTopCategories();

        /**
         * 获取一级分类数据
         */
        void loadFirstLevel(String mid);

        /**
         * 获取右侧二级分类数据
         *
         * @param defaultSelect 业务层设置选中项
         */
        void loadPileData(CategoryFirstLevelInfo info, int defaultSelect, String activityId);

        /**
         * 界面结束后释放资源
         */
        void detachView();
    }
}
