/*
 * Left-image, right-text product cell whose width is set once at construction to a third of the
 * sub-list width minus padding on both sides. Each bind loads the icon and sets the title. It also
 * builds separate click listeners for the image and the title from the bound category.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.categories.loader.CategoryLayoutUtil;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ConciseGroupSubCategory;

/**
 * Function:
 * 左图右文
 */
public class CategoryGroupMixProductVH extends BaseSubGroupVH {

    private ImageView imageView;
    private TextView titleView;

    public CategoryGroupMixProductVH(Context context, @NonNull View itemView) {
        super(context, itemView);

        imageView = (ImageView) itemView.findViewById(R.id.img_iv);
        titleView = (TextView) itemView.findViewById(R.id.title_tv);

        int screenWidth = CategoryLayoutUtil.getSubListWidth(context);
        int _16dp = context.getResources().getDimensionPixelOffset(R.dimen.category_sub_item_padding);
        // Needs itemView to already have layout params, as when it is inflated with a parent;
        // otherwise getLayoutParams returns null.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Shifting left by one doubles the padding; for example, width 720 with padding 16 gives
        // (720-32)/3 = 229.
        int sub = screenWidth - (_16dp << 1);
        layoutParams.width = sub / 3;
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public final void bind(ConciseGroupSubCategory category) {
        ImageLoader.getInstance().load(getContext(), category.icon_path, imageView);
        // New listeners on each bind capture the current category, because a recycled holder
        // serves different items.
        imageView.setOnClickListener(new CategoryGroupMixProductClickListener(this, category));
        titleView.setText(category.title);
        titleView.setOnClickListener(new CategoryGroupMixLinkClickListener(this, category));
    }
}
