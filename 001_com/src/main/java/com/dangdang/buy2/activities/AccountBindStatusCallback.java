/*
 * Handles an AccountMergeRequest reply for SecurityCenter. When the response check passes, it
 * copies the bind status and award amount into the activity and redraws the account row for status
 * 0, 1 or 2. A failed check, or any other status value, leaves the views as they were.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.AccountMergeRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountBindStatusCallback implements
        ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;

    final AccountMergeRequest statusSource;
    final SecurityCenter center;

    AccountBindStatusCallback(SecurityCenter center, AccountMergeRequest statusSource) {
        this.center = center;
        this.statusSource = statusSource;
    }


    @Override
    public final void callBack() {

        // When a Robust patch on changeRedirect supports this method, the patched code runs
        // instead and the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5262,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.statusSource.checkResponse()) {
            // Both fields are copied before the switch, so an unknown status still updates
            // center.bindStatus and center.awardMoney.
            center.bindStatus = statusSource.bindStatus;
            center.awardMoney = statusSource.awardMoney;
            switch (center.bindStatus) {

                // Status 0 shows the 立即绑定 ("bind now") action and sets accountBound to true.
                case 0:
                    center.accountBound = true;
                    center.accountLayout.setVisibility(View.VISIBLE);
                    center.accountDescView.setVisibility(View.VISIBLE);
                    center.accountActionView.setText("立即绑定");
                    // A non-empty award amount is shown through showBindAward in the description
                    // view; otherwise the description falls back to the plain not-bound message.
                    if (!CommonUtils.isEmptyString(this.statusSource.awardMoney)) {
                        SecurityCenter.showBindAward(center, AccountBindStatusCallback.this.statusSource.awardMoney,
                                AccountBindStatusCallback.this.statusSource.awardText, center.accountDescView);
                    } else {
                        center.accountDescView.setVisibility(View.VISIBLE);
                        center.accountDescView.setText("您还未完成账号绑定");
                    }
                    break;

                // Status 1 shows the 立即解绑 ("unbind now") action and the already-bound text, and
                // sets accountBound to false.
                case 1:
                    center.accountBound = false;
                    center.accountLayout.setVisibility(View.VISIBLE);
                    center.accountDescView.setVisibility(View.VISIBLE);
                    center.accountActionView.setText("立即解绑");
                    center.accountActionView.setVisibility(View.VISIBLE);
                    center.accountDescView.setText("您已经绑定微信");
                    break;


                // Status 2 shows the in-progress label, hides the description and the
                // bind_account_iv view, and leaves accountBound unchanged.
                case 2:
                    center.accountLayout.setVisibility(View.VISIBLE);
                    center.accountActionView.setText("进行中");
                    center.accountActionView.setVisibility(View.VISIBLE);
                    center.accountDescView.setVisibility(View.INVISIBLE);
                    center.findViewById(R.id.bind_account_iv).setVisibility(View.INVISIBLE);
                    break;

                default:
                    break;
            }
        }
    }
}
