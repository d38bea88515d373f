/*
 * Updates the WeChat row of SecurityCenter from an AccountMergeRequest reply. After a passing
 * response check it stores the bind status, makes the status view visible and sets its text for
 * status 0, 1 or 2. Any other status keeps the view's earlier text, and a failed check changes
 * nothing.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.AccountMergeRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 微信帐号绑定状态回调
 */
public final class WechatBindStatusCallback implements
        ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeRedirect;

    final AccountMergeRequest statusSource;
    final SecurityCenter center;

    WechatBindStatusCallback(SecurityCenter center, AccountMergeRequest statusSource) {
        this.center = center;
        this.statusSource = statusSource;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5261, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (this.statusSource.checkResponse()) {
            // Only bindStatus is copied up front; awardMoney is stored solely in the status 0
            // award path.
            center.bindStatus = statusSource.bindStatus;
            center.wechatStatusView.setVisibility(View.VISIBLE);
            switch (center.bindStatus) {

                case 0:
                    center.wechatStatusView.setText("未绑定");
                    // Unlike the account callback, center.awardMoney changes here only when the
                    // award is non-empty, so an empty reply keeps any earlier amount.
                    if (!CommonUtils.isEmptyString(this.statusSource.awardMoney)) {
                        SecurityCenter.showBindAward(center, statusSource.awardMoney, statusSource.awardText,
                                (TextView) center.findViewById(R.id.bind_wx_content));
                        center.awardMoney = statusSource.awardMoney;
                    } else {
                        TextView mDesView3 = (TextView) center.findViewById(R.id.bind_wx_content);
                        mDesView3.setText("您还未完成账号绑定");
                        mDesView3.setVisibility(View.VISIBLE);
                    }
                    break;

                case 1:
                    // Statuses 1 and 2 both hide the bind_wx_content description and the
                    // bind_wx_iv view; only the status text differs.
                    center.findViewById(R.id.bind_wx_content).setVisibility(View.GONE);
                    center.wechatStatusView.setText("您已经绑定微信");
                    center.wechatStatusView.setVisibility(View.VISIBLE);
                    center.findViewById(R.id.bind_wx_iv).setVisibility(View.INVISIBLE);
                    break;


                case 2:
                    center.wechatStatusView.setText("进行中");
                    center.findViewById(R.id.bind_wx_content).setVisibility(View.GONE);
                    center.findViewById(R.id.bind_wx_iv).setVisibility(View.INVISIBLE);
                    center.wechatStatusView.setVisibility(View.VISIBLE);
                    break;


                default:
                    break;
            }
        }
    }
}
