/*
 * Holds a static header row; onBind binds nothing, so the layout's own content is shown unchanged.
 */
package com.dangdang.discovery.biz.hotBang.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

public class MoreRecommendTitleVH extends DDCommonVH {

    public MoreRecommendTitleVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void onBind(int position, Object data) {

    }
}
