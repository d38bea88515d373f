/*
 * Placeholder row for the empty comment state; the constructor only passes the view to the base
 * class and onBind ignores its arguments, so the row looks exactly as its layout defines.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.BaseDetailFloorModel;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description 评论 为空时的 空VH
 */

public class DetailReplyEmptyVH extends DDCommonVH<BaseDetailFloorModel> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public DetailReplyEmptyVH(Context context, View itemRootView) {
        super(context, itemRootView);
    }

    @Override
    public void onBind(int position, BaseDetailFloorModel data) {

    }
}
