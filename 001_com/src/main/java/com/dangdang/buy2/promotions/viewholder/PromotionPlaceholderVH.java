/*
 * Placeholder row holder built on the raw base type. bind ignores its argument, so the row keeps
 * its layout as inflated.
 */
package com.dangdang.buy2.promotions.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 占位项
 */
public class PromotionPlaceholderVH extends BasePromotionVH
{
    public PromotionPlaceholderVH(Context context, @NonNull View itemView)
    {
        super(context, itemView);
    }

    @Override
    public final void bind(Object t)
    {
    }
}
