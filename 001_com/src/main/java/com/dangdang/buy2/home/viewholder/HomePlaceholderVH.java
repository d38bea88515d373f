/*
 * Holds a placeholder row. Its bind does nothing, so the inflated layout is shown as it is,
 * whatever item is passed.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.home.pit.ViewTypeItem;

/**
 * 占位的ViewHolder
 */
public class HomePlaceholderVH extends BaseHomeVH {

    public HomePlaceholderVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bind(ViewTypeItem item) {

    }
}
