/*
 * Handles the collect response for getCollectDetail. On error code 0 it notifies the view of
 * success and shows a toast chosen by wishType; otherwise it shows the operate's own message.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import com.dangdang.business.praise.CollectOperate;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDetailOperateLogic$3 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailOperateLogic logic;
    final CollectOperate collectOperate;
    final String wishType;

    RichDetailOperateLogic$3(RichDetailOperateLogic logic, CollectOperate collectOperate, String wishType) {
        this.logic = logic;
        this.collectOperate = collectOperate;
        this.wishType = wishType;
    }

    @Override
    public void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32432, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if(logic.checkActivity()) {
            return;
        }

        if(collectOperate.getErrorCode() == 0) {
            logic.mRichDetailDelegate.getDetailViewNotify().collectSucceed();
            // wishType must be non-null here; "0" selects the first toast text, and any other
            // value selects the second.
            if(wishType.equals("0")) {
                ToastManager.getInstance(logic.mContext).showToast("\u5df2\u53d6\u6d88\u6536\u85cf");
            } else {
                ToastManager.getInstance(logic.mContext).showToast("\u5df2\u6536\u85cf");
            }
        } else {
            // On a non-zero error code the operate's message is shown, and collectSucceed is not
            // called.
            ToastManager.showMessage(collectOperate.message);
        }
    }
}
