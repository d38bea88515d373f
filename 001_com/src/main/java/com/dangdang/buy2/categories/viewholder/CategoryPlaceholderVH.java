/*
 * A sub-category view holder that binds nothing, so its view stays as inflated.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public class CategoryPlaceholderVH extends BaseSubCategoryVH {

    public CategoryPlaceholderVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    /**
     * Accepts any pile and leaves the view unchanged.
     */
    @Override
    public final void bind(com.dangdang.model.CategoryFirstLevelInfo.Pile obj) {
    }
}
