/*
 * Handles the comment response for getDetailComment: unless the page is gone, it stores the page
 * model on the delegate and hands the comment list to the view notifier's buidComment.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import com.dangdang.discovery.biz.richdiscovery.operate.RichGetDetailCommentOperate;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDetailOperateLogic$2 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailOperateLogic logic;
    final RichGetDetailCommentOperate richGetDetailCommentOperate;

    RichDetailOperateLogic$2(RichDetailOperateLogic logic, RichGetDetailCommentOperate richGetDetailCommentOperate) {
        this.logic = logic;
        this.richGetDetailCommentOperate = richGetDetailCommentOperate;
    }

    @Override
    public void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32431, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if(logic.checkActivity()) {
            return;
        }

        // The page model is set even when null, unlike the list callback, which only sets non-null
        // values.
        logic.mRichDetailDelegate.setmRichDiscoveryPageModel(richGetDetailCommentOperate.getRichDiscoveryPageModel());
        logic.mRichDetailDelegate.getDetailViewNotify().buidComment(richGetDetailCommentOperate.getRichDetailCommentModelList());
    }
}
