/*
 * Handles two results on the recommend activity's handler thread: message 10001 adds a fetched
 * coupon page to the adapter and updates the paging state, and message 10002 shows or hides the
 * header category image.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.model.RecommendLiquanParentInfo;

/**
 * 优惠券列表事件
 */
final class WelfareRecommendHandler extends Handler {
    final ActivityWelfareRecommend recommend;

    WelfareRecommendHandler(ActivityWelfareRecommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 10001) {
            // 加载第一页时删除缓存
            if (this.recommend.currentPage == 1) {
                this.recommend.adapter.clear();
            }

            // Incremented only after the page-1 check, so a load arriving while currentPage is 1
            // still clears the adapter, and later loads append.
            recommend.currentPage++;

            RecommendLiquanParentInfo parent = recommend.couponLoader.getParentInfo();
            recommend.totalPages = parent.page_count;
            recommend.categoryId = parent.category_id;

            ActivityWelfareRecommend.bindCategories(recommend, parent);
            ActivityWelfareRecommend.showCategoryAmount(recommend, parent.category_count);

            // 加载Adapter数据
            recommend.adapter.add(parent.listOfRecommendLiQuanInfo);

            // The footer stays visible while totalPages is not below the advanced currentPage; for
            // example, with totalPages 3, loading page 3 makes currentPage 4, so the footer is
            // hidden.
            if (recommend.totalPages >= recommend.currentPage) {
                recommend.footerView.setVisibility(View.VISIBLE);
            } else {
                recommend.footerView.setVisibility(View.GONE);
                ActivityWelfareRecommend.hideFooter(recommend);
            }
        } else if (msg.what == 10002) {
            // A null loader leaves no image result to read, so the image is hidden instead of
            // dereferencing the loader.
            if (recommend.ingotLoader == null) {
                ((ImageView) recommend.headerView.findViewById(R.id.iv_category)).setVisibility(View.GONE);
            } else {
                if (recommend.ingotLoader.getImageSkip() != null) {
                    // 有图片加载图片
                    ActivityWelfareRecommend.bindCategoryImage(recommend, recommend.ingotLoader.getImageSkip());
                    ((ImageView) recommend.headerView.findViewById(R.id.iv_category)).setVisibility(View.VISIBLE);
                } else {
                    // 无图片隐藏图片
                    ((ImageView) recommend.headerView.findViewById(R.id.iv_category)).setVisibility(View.GONE);
                }
            }
        }
    }
}
