/*
 * Holder for a divider row: it only passes context and view to BaseHomeVH, and its final bind
 * ignores the data.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.home.pit.ViewTypeItem;

public class HomeDividerVH extends BaseHomeVH {

    public HomeDividerVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bind(ViewTypeItem data) {
    }
}
