/*
 * Runs when the customer-id request finishes and opens BindWXActivity. It passes the main account,
 * which the fragment resolves from the request's mobile and email fields, and it passes the
 * fragment's pending text as the "money" extra. The activity is started from the fragment's
 * context. The response is not checked before launching.
 */
package com.dangdang.setting.fragment;

import android.content.Intent;

import com.dangdang.request.ApiRequest2;
import com.dangdang.verify.activity.BindWXActivity;
import com.dangdang.verify.net.WeixinCustIdRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WxBindLauncher implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final WeixinCustIdRequest bindInfo;
    final SecurityCenterFragment fragment;

    WxBindLauncher(SecurityCenterFragment fragment, WeixinCustIdRequest bindInfo) {
        this.fragment = fragment;
        this.bindInfo = bindInfo;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38225, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(fragment.mContext, BindWXActivity.class);
        intent.putExtra("main_account", SecurityCenterFragment.resolveMainAccount(fragment, bindInfo.mobile, bindInfo.email));
        intent.putExtra("money", fragment.pendingText);
        fragment.mContext.startActivity(intent);
    }
}
