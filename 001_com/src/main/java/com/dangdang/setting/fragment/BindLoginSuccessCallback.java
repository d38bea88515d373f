/*
 * Finishes a WeChat bind once the WeixinBindListRequest started by SecurityCenterLoginListener
 * returns. The login model from the reply is written into local user storage, and then a success
 * dialog is shown. The dialog's confirm button, through LogoutDialogClickListener, dismisses it
 * and asks the fragment to refresh the bind status, so the new session is stored before the status
 * is read again.
 */
package com.dangdang.setting.fragment;

import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.WeixinBindListRequest;
import com.dangdang.verify.model.BindLoginModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindLoginSuccessCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecurityCenterLoginListener listener;
    final WeixinBindListRequest request;

    BindLoginSuccessCallback(SecurityCenterLoginListener securityCenterLoginListener, WeixinBindListRequest bindLoginRequest) {
        this.listener = securityCenterLoginListener;
        this.request = bindLoginRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38220, new Class[0], Void.TYPE).isSupported && this.request.checkResponse()) {
            BindLoginModel bindLoginModel = this.request.loginModel;
            // saveUserInfo stores custId, tokenId, nickname and vipType together, and the separate
            // savers below write the same values again.
            DataHelper.saveUserInfo(this.listener.fragment.mContext, bindLoginModel.custId, bindLoginModel.tokenId, bindLoginModel.nickName, bindLoginModel.vipType);
            DataHelper.saveUserNickname(this.listener.fragment.mContext, bindLoginModel.nickName);
            // vipType is parsed only when it is non-empty; a non-numeric value would make
            // Integer.valueOf throw NumberFormatException.
            if (!StringUtils.isEmpty(bindLoginModel.vipType)) {
                DataHelper.saveVipType(this.listener.fragment.mContext, Integer.valueOf(bindLoginModel.vipType).intValue());
            }
            DataHelper.saveCostomId(this.listener.fragment.mContext, bindLoginModel.custId);
            StringUtils.saveToken(this.listener.fragment.mContext, bindLoginModel.tokenId);
            // Back-key and outside-touch cancel are both off, so the dialog can close only through
            // its positive button, which is where the status refresh runs.
            this.listener.fragment.tipDialog = new CommonDialog.CommonDialogBuilder(this.listener.fragment.mContext).setTitle("绑定微信账号成功").setMessage("推荐您关注官方公众号\"示例商城\"，优惠信息早知道，订单跟踪更及时。").setCancelable(false).setCanceledOnTouchOutside(false).setPositiveButton("确定", new LogoutDialogClickListener(this)).create();
            if (this.listener.fragment.tipDialog != null) {
                this.listener.fragment.tipDialog.show();
            }
        }
    }
}
