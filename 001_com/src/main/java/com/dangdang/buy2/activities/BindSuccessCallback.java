/*
 * Finishes a bind after the Weixin bind-list request returns. If the response checks out, it
 * stores the returned customer id, token, nickname and VIP type in app preferences and the
 * session. It then shows a success dialog whose button refreshes the security center. The context
 * and the dialog field are reached through the ThirdPartyLoginCallback that sent the request.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.WeixinBindListRequest;
import com.dangdang.verify.model.BindLoginModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindSuccessCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ThirdPartyLoginCallback parent;
    final WeixinBindListRequest request;
    BindSuccessCallback(ThirdPartyLoginCallback parent, WeixinBindListRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5275, new Class[0], Void.TYPE).isSupported)
            return;

        // A failed check leaves the stored user info untouched and shows no dialog.
        if(!request.checkResponse())
            return;

        BindLoginModel loginModel = request.loginModel;
        AppPreferences.saveUserInfo(parent.securityCenter.mContext, loginModel.custId, loginModel.tokenId, loginModel.nickName, loginModel.vipType);
        AppPreferences.setUserNickname(parent.securityCenter.mContext, loginModel.nickName);

        // VIP type is stored as an int only when it is non-empty, and it must then be a decimal
        // number, since Integer.valueOf throws NumberFormatException on anything else.
        if(!CommonUtils.isEmptyString(loginModel.vipType))
            AppPreferences.setVipType(parent.securityCenter.mContext, Integer.valueOf(loginModel.vipType).intValue());

        AppPreferences.setCustomId(parent.securityCenter.mContext, loginModel.custId);
        CommonUtils.setSessionId(parent.securityCenter.mContext, loginModel.tokenId);
        // The dialog is kept in the security center's bindDialog field. Both cancelable and
        // cancel-on-outside-touch are off, so back presses and outside taps do not close it.
        parent.securityCenter.bindDialog = new CommonDialog.CommonDialogBuilder(parent.securityCenter.mContext)
                .setHeaderText("绑定微信账号成功")
                .setTitle("推荐您关注官方公众号\"优品商城\"，优惠信息早知道，订单跟踪更及时。")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("确定", new BindSuccessDialogListener(this))
                .create();

        if(parent.securityCenter.bindDialog != null)
            parent.securityCenter.bindDialog.show();
    }
}
