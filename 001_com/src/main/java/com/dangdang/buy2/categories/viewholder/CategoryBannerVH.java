/*
 * Shows a pile's banners in an auto-scrolling Banner. Its height is fixed at construction from the
 * sub-list width. One adapter and one click listener are created per holder and reused across
 * binds.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.categories.loader.CategoryLayoutUtil;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.CategoryFirstLevelInfo;

/**
 * Function:
 * 类型: 二级分类轮播
 */

public class CategoryBannerVH extends BaseSubCategoryVH {
    private Banner banner;
    String mainTitle;
    BannerPagerAdapter adapter;

    public CategoryBannerVH(Context context, View bottomView) {
        super(context, bottomView);

        banner = (Banner) bottomView.findViewById(R.id.header_banner);
        int screenWidth = CategoryLayoutUtil.getSubListWidth(context);
        // Uses a 287:110 ratio; for example, width 574 gives 574*110/287 = 220.
        int bannerHeight = screenWidth * 110 / 287;
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = bannerHeight;
        banner.setLayoutParams(params);
        // Pages advance every 3000 ms once auto-scroll is turned on in bind.
        banner.setScrollInterval(3000L);
        adapter = new BannerPagerAdapter(context);
        adapter.setOnBannerClickListener(new CategoryBannerClickListener(this, context));
        banner.setAdapter(adapter);
    }

    @Override
    public final void bind(CategoryFirstLevelInfo.Pile pile) {
        // An empty or missing banner list skips all of this, so the adapter keeps whatever data
        // the previous bind gave it.
        if (!ListUtils.isEmpty(pile.banner)) {
            adapter.setData(pile.banner);
            banner.setAutoScroll(true);
            banner.setInfiniteLoop(true);
            banner.updateData();
        }

        // mainTitle is updated even when no banner data is bound.
        mainTitle = pile.mainTitle;
    }

}
