/*
 * Runs on the main thread for RePasswordCallback, reads the orderTelNum response and picks the
 * next reset page. errCode 0 leads to the account page with mobile and email from the response
 * data. Any other errCode leads to the code page. A failed check only refreshes registerPhone.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RePasswordCodeResultRunnable implements Runnable {
    final RePasswordCallback parent;

    RePasswordCodeResultRunnable(RePasswordCallback parent) {
        this.parent = parent;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31389, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.parent.fragment.orderTelNum.checkResponse()) {
            // optInt falls back to -1 when errCode is missing, so a response without it takes the
            // code-page branch.
            if (this.parent.fragment.orderTelNum.getResponse().optInt("errCode", -1) == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("mobile", this.parent.fragment.orderTelNum.getResponse().optJSONObject("data").optString("mobile"));
                // The email from the response goes under the BUNDLE_KEY_REGISTER_PHONE key, not an
                // email key.
                bundle.putString("BUNDLE_KEY_REGISTER_PHONE", this.parent.fragment.orderTelNum.getResponse().optJSONObject("data").optString("email"));
                this.parent.fragment.navigator.switchFragment("FRAGMENT_REPASSWORD_ACCOUNT", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_REGISTER_PHONE", this.parent.fragment.phoneCode);
                // When vCodeListener is set, phoneCode moves to the mobile key and
                // isOtherAccountUser replaces it under BUNDLE_KEY_REGISTER_PHONE, since a second
                // putString on the same key replaces the first value.
                if (this.parent.fragment.vCodeListener) {
                    bundle.putString("mobile", this.parent.fragment.phoneCode);
                    bundle.putString("BUNDLE_KEY_REGISTER_PHONE", this.parent.fragment.isOtherAccountUser);
                }
                this.parent.fragment.navigator.switchFragment("FRAGMENT_REPASSWORD_CODE", bundle);
                // The soft keyboard is hidden only on this code-page path.
                CommonUtils.hideSoftInput(this.parent.fragment.getActivity());
            }
        } else {
            this.parent.fragment.registerPhone.refresh();
        }

    }
}
