/*
 * Text-only grid cell for a group sub-category. It shows the title and a hot badge, and hides the
 * divider on every third cell by adapter position. The click listener is created once with this
 * holder, and the bound category is kept in a package-visible field.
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
import com.dangdang.model.ConciseGroupSubCategory;

/**
 * Function:
 * 分组样式（纯文字）
 */
public class CategoryGroupGridTextVH extends BaseSubGroupVH {

    private ImageView hotView;
    private TextView titleView;
    private View divider;

    /**
     * Replaced on each bind, so package code holding this holder can read the item bound last.
     */
    ConciseGroupSubCategory category;

    public CategoryGroupGridTextVH(Context context, @NonNull View itemView) {
        super(context, itemView);

        titleView = (TextView) itemView.findViewById(R.id.title_tv);
        hotView = (ImageView) itemView.findViewById(R.id.hot_iv);
        divider = itemView.findViewById(R.id.divider);

        itemView.setOnClickListener(new CategoryGroupGridTextClickListener(this, context));
    }

    @Override
    public final void bind(ConciseGroupSubCategory category) {
        this.category = category;

        // An invalid title is shown as empty text rather than its raw value.
        String title = CommonUtils.isValidValue(category.title) ? category.title : "";
        titleView.setText(title);

        // The badge is hidden in the else branch so that a recycled cell does not keep a previous
        // item's badge.
        if (category.isHot()) {
            hotView.setImageResource(R.drawable.category_hot);
            ViewUtils.show(hotView);
        } else {
            ViewUtils.hide(hotView);
        }

        // Positions 2, 5, 8 and so on end a row of three and get no divider; for example, 5 % 3 =
        // 2 hides it, while NO_POSITION (-1) gives -1 and shows it.
        int position = getAdapterPosition();
        int divide3 = position % 3;
        if(divide3 == 2) {
            ViewUtils.hide(divider);
        } else {
            ViewUtils.show(divider);
        }
    }

}
