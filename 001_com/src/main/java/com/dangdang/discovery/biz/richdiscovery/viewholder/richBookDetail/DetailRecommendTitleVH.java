/*
 * Holds the title row of the recommendation section; the constructor only hands the view to the
 * base class and onBind sets nothing, so the row shows what its layout defines.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.BaseDetailFloorModel;
import com.meituan.robust.ChangeQuickRedirect;

public class DetailRecommendTitleVH extends DDCommonVH<BaseDetailFloorModel> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public DetailRecommendTitleVH(Context context, View itemRootView) {
        super(context, itemRootView);
    }

    @Override
    public void onBind(int position, BaseDetailFloorModel data) {

    }
}
