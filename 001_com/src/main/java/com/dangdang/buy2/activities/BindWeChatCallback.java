/*
 * Runs when the Weixin customer-id request returns and opens BindWXActivity. It passes a
 * main-account value, built by SecurityCenter.buildMainAccount from the mobile and email on the
 * finished request, plus the security center's money value.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.verify.activity.BindWXActivity;
import com.dangdang.verify.request.WeixinCustIdRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindWeChatCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecurityCenter securityCenter;
    final WeixinCustIdRequest bindInfo;
    BindWeChatCallback(SecurityCenter securityCenter, WeixinCustIdRequest bindInfo) {
        this.securityCenter = securityCenter;
        this.bindInfo = bindInfo;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5270, new Class[0], Void.TYPE).isSupported)
            return;

        Intent intent;
        intent = new Intent(securityCenter.mContext, BindWXActivity.class);
        // The mobile and email are read from the same request object handed to the constructor, so
        // they reflect that request's reply.
        intent.putExtra("main_account", SecurityCenter.buildMainAccount(securityCenter, bindInfo.mobile, bindInfo.email));
        intent.putExtra("money", securityCenter.money);
        securityCenter.mContext.startActivity(intent);
    }
}
