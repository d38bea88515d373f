/*
 * Narrows the base view holder to bind ConciseGroupSubCategory models, adding no state or behavior
 * of its own.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.model.ConciseGroupSubCategory;

public abstract class BaseSubGroupVH extends BaseCategoryVH<ConciseGroupSubCategory> {

    public BaseSubGroupVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
