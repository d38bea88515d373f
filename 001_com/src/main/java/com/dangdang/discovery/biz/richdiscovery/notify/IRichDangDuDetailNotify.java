/*
 * View contract for a detail page built from floors: it takes the floor list with a share info
 * model, a head floor model for the top view, a tools floor model for the bottom view, a hover
 * product card and a hide-share flag. It also shows errors, redraws one item by position and
 * exposes its Context and NormalActivity.
 */
package com.dangdang.discovery.biz.richdiscovery.notify;

import android.content.Context;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.HeadFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichBaseDangDuFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichHoverProductModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ToolsFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailInfoModel;

import java.util.List;

public interface IRichDangDuDetailNotify {
    void setShare(boolean isHide);

    void setHoverProductCard(RichHoverProductModel hoverProductModel);

    void bindData(List<RichBaseDangDuFloorModel> uiModels, RichDetailInfoModel shareModel);

    void updateBottomView(ToolsFloorModel toolsFloorModel);

    void updateTopView(HeadFloorModel headFloorModel);

    Context getContext();

    NormalActivity getActivity();

    void showError();

    void updateSingleData(int position);
}
