/*
 * Applies an AccountMergeRequest reply to the WeChat row of SecurityCenterFragment. Once
 * checkResponse passes, bindStatus is stored in bindWxState, bindWxModify is made visible, and the
 * row's labels then follow the status. It differs from BindAccountStatusCallback in drawing into
 * the bind_wx views and in storing pendingText only when an award is shown.
 */
package com.dangdang.setting.fragment;

import android.view.View;
import android.widget.TextView;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.R;
import com.dangdang.setting.request.AccountMergeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WeChatBindStatusCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecurityCenterFragment fragment;
    final AccountMergeRequest model;

    WeChatBindStatusCallback(SecurityCenterFragment securityCenterFragment, AccountMergeRequest accountMergeRequest) {
        this.fragment = securityCenterFragment;
        this.model = accountMergeRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38222, new Class[0], Void.TYPE).isSupported && this.model.checkResponse()) {
            this.fragment.bindWxState = this.model.bindStatus;
            this.fragment.bindWxModify.setVisibility(View.VISIBLE);
            // 0: not bound, 1: bound, 2: in progress
            int i = this.fragment.bindWxState;
            // For status 0 with a non-empty awardMoney, showAwardText draws the award, awardMoney
            // is saved as pendingText and the method returns. Without an award, bind_wx_content
            // gets the plain not-bound text and pendingText is left unchanged.
            if (i == 0) {
                this.fragment.bindWxModify.setText("未绑定");
                if (!StringUtils.isEmpty(this.model.awardMoney)) {
                    SecurityCenterFragment.showAwardText(this.fragment, this.model.awardMoney, this.model.awardText, (TextView) this.fragment.findView(R.id.bind_wx_content));
                    this.fragment.pendingText = this.model.awardMoney;
                    return;
                }
                ((TextView) this.fragment.findView(R.id.bind_wx_content)).setText("您还未完成账号绑定");
                ((TextView) this.fragment.findView(R.id.bind_wx_content)).setVisibility(View.VISIBLE);
            } else if (i == 1) {
                // Statuses 1 and 2 hide bind_wx_content with GONE, so it gives up its space, and
                // hide bind_wx_iv with INVISIBLE. Any other status keeps only the earlier
                // visibility change to bindWxModify.
                this.fragment.findView(R.id.bind_wx_content).setVisibility(View.GONE);
                this.fragment.bindWxModify.setText("您已经绑定微信");
                this.fragment.bindWxModify.setVisibility(View.VISIBLE);
                this.fragment.findView(R.id.bind_wx_iv).setVisibility(View.INVISIBLE);
            } else if (i == 2) {
                this.fragment.bindWxModify.setText("进行中");
                this.fragment.findView(R.id.bind_wx_content).setVisibility(View.GONE);
                this.fragment.findView(R.id.bind_wx_iv).setVisibility(View.INVISIBLE);
                this.fragment.bindWxModify.setVisibility(View.VISIBLE);
            }
        }
    }
}
