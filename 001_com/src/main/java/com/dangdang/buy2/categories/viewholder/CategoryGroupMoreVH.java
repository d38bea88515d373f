/*
 * Expand/collapse toggle cell for a group. Each bind installs a click listener holding the bound
 * category and sets the label and arrow from category.isExpanded. The RefreshCallback given at
 * construction is kept in a package-visible field.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.categories.callback.RefreshCallback;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.model.ConciseGroupSubCategory;

/**
 * Function:
 * 分组展开/收起
 */

public class CategoryGroupMoreVH extends BaseSubGroupVH {

    private EasyTextView textView;
    RefreshCallback callback;

    public CategoryGroupMoreVH(Context context, @NonNull View moreView, RefreshCallback callback) {
        super(context, moreView);

        this.callback = callback;

        textView = (EasyTextView) moreView.findViewById(R.id.more_tv);

    }

    @Override
    public final void bind(ConciseGroupSubCategory category) {
        // Replaced on each bind so that the listener refers to the current category.
        itemView.setOnClickListener(new CategoryGroupMoreClickListener(this, category));

        // Expanded shows "收起" with an up arrow, and collapsed shows "展开" with a down arrow.
        if (category.isExpanded) {
            textView.text("收起").iconFont(R.string.icon_font_circle_arrow_up).apply();
        } else {
            textView.text("展开").iconFont(R.string.icon_font_circle_arrow_down).apply();
        }
    }

}
