/*
 * Renders a pile's entry area as at most two mini-banner cells in a LinearLayout container. Each
 * bind clears the old cells and sizes the new ones from the sub-list width. It then inflates one
 * cell per banner and gives it a click listener that knows the cell index and the pile's main
 * title. Text turns white over a background image, or falls back to theme colors when there is no
 * image URL.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.categories.loader.CategoryLayoutUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.dangdang.model.ConciseCategoryMiniBanner;

import java.util.ArrayList;

/**
 * Function:
 * 类型: 二级分类入口区
 */

public class CategoryAccessVH extends BaseSubCategoryVH {
    /**
     * Sub-list width in pixels, read once at construction and used to derive the cell heights.
     */
    private int screenWidth;
    private LinearLayout container;

    public CategoryAccessVH(Context context, View bottomView) {
        super(context, bottomView);
        container = (LinearLayout) bottomView.findViewById(R.id.ll_access_container);
        screenWidth = CategoryLayoutUtil.getSubListWidth(context);
    }

    @Override
    public final void bind(CategoryFirstLevelInfo.Pile pile) {
        // Holders are recycled, so the previous pile's cells must be removed first; otherwise
        // every bind would add more cells.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        ArrayList<ConciseCategoryMiniBanner> data = pile.miniBanners;
        int length = ListUtils.size(data);
        // When ListUtils.size reports zero, the container is left empty.
        if (length <= 0) return;

        // The same params object is passed to addView for each cell below, with equal weight 1.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1.0F;
        if (length > 1) {
            int mDividerSize = getContext().getResources().getDimensionPixelOffset(R.dimen.category_access_divider_size);
            // Two cells share the width minus one divider at a 140:60 ratio; for example, width
            // 700 and divider 20 give (680/2)*60/140 = 20400/140 = 145 after integer division.
            layoutParams.height = (screenWidth - mDividerSize) / 2 * 60 / 140;
        } else {
            // A single cell spans the full width at a 287:60 ratio; for example, 700*60/287 =
            // 42000/287 = 146.
            layoutParams.height = screenWidth * 60 / 287;
        }


        // Banners beyond the second are ignored; the height above was chosen from the uncapped
        // count, which in that case is still more than one.
        length = Math.min(length, 2);

        ConciseCategoryMiniBanner miniBanner;

        String mainTitle = pile.mainTitle;
        View view;
        for (int i = 0; i < length; i++) {
            miniBanner = data.get(i);

            view = newCellView(miniBanner, i, mainTitle);
            container.addView(view, layoutParams);
        }

    }

    /**
     * Inflates one cell, fills its top and bottom text from the banner, picks colors by whether an
     * image URL exists, and attaches the click listener.
     */
    private View newCellView(ConciseCategoryMiniBanner miniBanner, int position, String mainTitle) {
        View contentView;
        TextView topView;
        TextView bottomView;
        ImageView imageBg;
        TextView imageView;
        int color;

        // Inflated without a parent, so the root's XML layout params are dropped and the params
        // passed to addView apply instead.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.category_access_content_view, null);

        topView = (TextView) contentView.findViewById(R.id.tv_access_top);
        bottomView = (TextView) contentView.findViewById(R.id.tv_access_bottom);
        imageBg = (ImageView) contentView.findViewById(R.id.iv_access_bg);
        imageView = (TextView) contentView.findViewById(R.id.iv_access);

        topView.setText(miniBanner.promo_title);
        bottomView.setText(miniBanner.promo_text);
        if (!CommonUtils.isEmptyString(miniBanner.img_url)) {
            ImageLoader.getInstance().load(getContext(), miniBanner.img_url, imageBg);
            color = Color.WHITE;
            topView.setTextColor(color);
            bottomView.setTextColor(color);
            imageView.setTextColor(color);
        } else {
            // Without an image URL the background is cleared and all three texts use the theme
            // colors.
            imageBg.setImageDrawable(null);
            topView.setTextColor(getContext().getResources().getColor(R.color.category_sub_item_title));
            bottomView.setTextColor(getContext().getResources().getColor(R.color.category_sub_item_subtitle));
            imageView.setTextColor(getContext().getResources().getColor(R.color.category_sub_item_title));
        }

        // position is the cell index, 0 or 1, because of the cap of two.
        contentView.setOnClickListener(new CategoryMiniBannerClickListener(
                this,
                position,
                mainTitle,
                miniBanner
        ));
        return contentView;
    }

}
