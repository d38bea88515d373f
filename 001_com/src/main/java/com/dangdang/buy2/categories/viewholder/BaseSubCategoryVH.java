/*
 * Narrows the base view holder to bind CategoryFirstLevelInfo.Pile models, adding no state or
 * behavior of its own.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.model.CategoryFirstLevelInfo;

public abstract class BaseSubCategoryVH extends BaseCategoryVH<CategoryFirstLevelInfo.Pile> {


    public BaseSubCategoryVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

}
