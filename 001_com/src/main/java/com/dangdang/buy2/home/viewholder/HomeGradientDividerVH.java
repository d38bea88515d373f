/*
 * Holds a divider row in the home list; bind does nothing, so everything shown comes from the
 * inflated layout and BaseHomeVH.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.home.pit.ViewTypeItem;

public class HomeGradientDividerVH extends BaseHomeVH {

    public HomeGradientDividerVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bind(ViewTypeItem type) {
    }
}
