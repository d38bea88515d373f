/*
 * Handles the detail-list response for getDetailListInfo. If the page is still usable, it copies
 * the operate's parsed models into the delegate, asks the view notifier to build floors and, when
 * present, sets the hover product card.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import com.dangdang.discovery.biz.richdiscovery.operate.RichGetDetailListOperate;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDetailOperateLogic$1 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailOperateLogic logic;
    final RichGetDetailListOperate richGetDetailListOperate;

    RichDetailOperateLogic$1(RichDetailOperateLogic logic, RichGetDetailListOperate richGetDetailListOperate) {
        this.logic = logic;
        this.richGetDetailListOperate = richGetDetailListOperate;
    }

    @Override
    public void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32430, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // checkActivity returns true when the delegate parts are gone or the activity is
        // finishing, so a late response is dropped.
        if(logic.checkActivity()) {
            return;
        }

        // A failed response shows the error view but does not return; the copying below still runs
        // with whatever the operate holds.
        if(!richGetDetailListOperate.checkResponse()) {
            logic.mRichDetailDelegate.getDetailViewNotify().showError();
        }

        // This runs only when both lists exist: the old floor models are emptied, and the new
        // context models are appended to the existing context list.
        if(logic.mRichDetailDelegate.getRichDetailContextModelList() != null && richGetDetailListOperate.getRichDetailContextModels() != null) {
            if(logic.mRichDetailDelegate.getmRichDetailFloorModels() != null && logic.mRichDetailDelegate.getmRichDetailFloorModels().size() > 0) {
                logic.mRichDetailDelegate.getmRichDetailFloorModels().clear();
            }

            logic.mRichDetailDelegate.getRichDetailContextModelList().addAll(richGetDetailListOperate.getRichDetailContextModels());
        }

        if(richGetDetailListOperate.getRichDetailVideoModel() != null) {
            logic.mRichDetailDelegate.setmRichDetailVideoModel(richGetDetailListOperate.getRichDetailVideoModel());
        }

        if(richGetDetailListOperate.getRichDetailInfoModel() != null) {
            logic.mRichDetailDelegate.setmRichDetailInfoModel(richGetDetailListOperate.getRichDetailInfoModel());
        }

        if(richGetDetailListOperate.getRichDiscoveryPageModel() != null) {
            logic.mRichDetailDelegate.setmRichDiscoveryPageModel(richGetDetailListOperate.getRichDiscoveryPageModel());
        }

        // buildFloor runs after all models are set, so it reads the new data; the hover card is
        // set after the build.
        logic.mRichDetailDelegate.getDetailViewNotify().buildFloor();
        if(richGetDetailListOperate.getHoverProductModel() != null) {
            logic.mRichDetailDelegate.getDetailViewNotify().setHoverProductCard(richGetDetailListOperate.getHoverProductModel());
        }
    }
}
