/*
 * Grid cell for a group sub-category that loads the icon on every bind and shows the title only
 * for style_type 2, with a hot badge toggled by isHot. The click listener is created once with
 * this holder, and the bound category is kept in a package-visible field.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ConciseGroupSubCategory;

/**
 * Function:
 * 分组样式
 */
public class CategoryGroupImageTextVH extends BaseSubGroupVH {

    private ImageView imageView;
    private TextView titleView;
    private ImageView hotView;

    /**
     * Replaced on each bind, so package code holding this holder can read the item bound last.
     */
    ConciseGroupSubCategory category;

    public CategoryGroupImageTextVH(Context context, @NonNull View itemView) {
        super(context, itemView);

        imageView = (ImageView) itemView.findViewById(R.id.img_iv);
        titleView = (TextView) itemView.findViewById(R.id.title_tv);
        hotView = (ImageView) itemView.findViewById(R.id.hot_iv);

        itemView.setOnClickListener(new CategoryGroupImageTextClickListener(this, context));

    }

    @Override
    public final void bind(ConciseGroupSubCategory category) {
        this.category = category;

        ImageLoader.getInstance().load(getContext(), category.icon_path, imageView);

        // Other style types show the image alone; hiding the title here keeps a recycled cell from
        // showing an earlier title.
        if (category.style_type == 2) {
            // An invalid title is shown as empty text.
            String title = CommonUtils.isValidValue(category.title) ? category.title : "";
            titleView.setText(title);
            ViewUtils.show(titleView);
        } else {
            ViewUtils.hide(titleView);
        }

        // The badge is set in both branches, since a recycled holder may still show the last
        // item's state.
        if (category.isHot()) {
            hotView.setImageResource(R.drawable.category_hot);
            ViewUtils.show(hotView);
        } else {
            ViewUtils.hide(hotView);
        }

    }

}
