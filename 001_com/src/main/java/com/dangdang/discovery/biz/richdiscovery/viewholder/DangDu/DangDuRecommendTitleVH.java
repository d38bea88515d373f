/*
 * Holds a recommendation heading whose layout needs no data: the constructor only passes the view
 * to DDCommonVH, and onBind is empty, so the item shows as inflated.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichBaseDangDuFloorModel;
import com.meituan.robust.ChangeQuickRedirect;

public class DangDuRecommendTitleVH extends DDCommonVH<RichBaseDangDuFloorModel> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public DangDuRecommendTitleVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void onBind(int position, RichBaseDangDuFloorModel model) {
    }
}
