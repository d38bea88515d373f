/*
 * Applies an AccountMergeRequest reply to the bind-account row of SecurityCenterFragment. The
 * request object is kept so that callBack can read its parsed fields once the asynchronous call
 * returns. checkResponse gates all the work, so a failed reply leaves both the fragment fields and
 * the views as they were. Status 0 shows a bind-now prompt, with award text when an award amount
 * is present. Status 1 shows the bound state with an unbind-now action, and status 2 shows an
 * in-progress label.
 */
package com.dangdang.setting.fragment;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.R;
import com.dangdang.setting.request.AccountMergeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindAccountStatusCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecurityCenterFragment fragment;
    final AccountMergeRequest model;

    BindAccountStatusCallback(SecurityCenterFragment securityCenterFragment, AccountMergeRequest accountMergeRequest) {
        this.fragment = securityCenterFragment;
        this.model = accountMergeRequest;
    }

    @Override
    public final void callBack() {
        // When a Robust patch takes over the method, isSupported is true and the body is skipped.
        // The fields are written before any view work, so pendingText holds awardMoney even on the
        // award early-return path.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38223, new Class[0], Void.TYPE).isSupported && this.model.checkResponse()) {
            this.fragment.bindWxState = this.model.bindStatus;
            this.fragment.pendingText = this.model.awardMoney;
            // 0: not bound, 1: bound, 2: in progress
            int i = this.fragment.bindWxState;
            // A status other than 0, 1 or 2 still updates bindWxState and pendingText but changes
            // no view.
            if (i != 0) {
                if (i == 1) {
                    // pendingFlag is cleared here and set only in the status 0 branch; status 2
                    // leaves it as it was.
                    this.fragment.pendingFlag = false;
                    this.fragment.bindAccountZone.setVisibility(View.VISIBLE);
                    this.fragment.bindAccountContent.setVisibility(View.VISIBLE);
                    this.fragment.bindAccountModify.setText("立即解绑");
                    this.fragment.bindAccountModify.setVisibility(View.VISIBLE);
                    this.fragment.bindAccountContent.setText("您已经绑定微信");
                } else if (i == 2) {
                    this.fragment.bindAccountZone.setVisibility(View.VISIBLE);
                    this.fragment.bindAccountModify.setText("进行中");
                    this.fragment.bindAccountModify.setVisibility(View.VISIBLE);
                    // Status 2 hides the content text and bind_account_iv with INVISIBLE rather
                    // than GONE, so both keep their layout space.
                    this.fragment.bindAccountContent.setVisibility(View.INVISIBLE);
                    this.fragment.findView(R.id.bind_account_iv).setVisibility(View.INVISIBLE);
                }
            } else {
                this.fragment.pendingFlag = true;
                this.fragment.bindAccountZone.setVisibility(View.VISIBLE);
                this.fragment.bindAccountContent.setVisibility(View.VISIBLE);
                this.fragment.bindAccountModify.setText("立即绑定");
                // When an award amount is present, showAwardText fills the content view and the
                // method returns before the plain not-bound text below is set.
                if (!StringUtils.isEmpty(this.model.awardMoney)) {
                    SecurityCenterFragment.showAwardText(this.fragment, this.model.awardMoney, this.model.awardText, this.fragment.bindAccountContent);
                    return;
                }
                this.fragment.bindAccountContent.setVisibility(View.VISIBLE);
                this.fragment.bindAccountContent.setText("您还未完成账号绑定");
            }
        }
    }
}
