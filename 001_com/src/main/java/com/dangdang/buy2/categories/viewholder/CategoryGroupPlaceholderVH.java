/*
 * A group sub-item view holder that binds nothing, so the inflated view stays as laid out.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public class CategoryGroupPlaceholderVH extends BaseSubGroupVH {

    public CategoryGroupPlaceholderVH(Context context, @NonNull View view) {
        super(context, view);
    }

    /**
     * Ignores the item, so rebinding never changes this view.
     */
    @Override
    public final void bind(com.dangdang.model.ConciseGroupSubCategory obj) {
    }
}
