/*
 * Spacer floor: the item layout provides the spacing, and onBind ignores both its position and its
 * model, so nothing changes between binds.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichBaseDangDuFloorModel;

/**
 * 描述 ：文章详情间距
 */

public class DangDuLineVH extends DDCommonVH<RichBaseDangDuFloorModel> {
    public DangDuLineVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void onBind(int position, RichBaseDangDuFloorModel model) {
    }
}
