/*
 * Callback run when the binding request held in codeChecker finishes. On a successful response it
 * saves the bound account's id, token, nickname and VIP type through DataHelper and StringUtils,
 * then reports result code 5 to the fragment's navigator with the request's bindText and coupon
 * flag. On failure it shows a dialog with the request's error message, and that dialog's button
 * reports result code 7 through BindWXErrorDialogListener.
 */
package com.dangdang.verify.fragment;

import android.os.Bundle;

import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.verify.net.WeixinListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindWXBindCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source of the context, the bindLoginModel whose fields are saved, and the navigator that
     * receives the result.
     */
    final BindWXBindFragment fragment;

    final WeixinListRequest codeChecker;

    BindWXBindCallback(BindWXBindFragment fragment, WeixinListRequest codeChecker) {
        this.fragment = fragment;
        this.codeChecker = codeChecker;
    }

    @Override
    public final void callBack() {
        // When an installed patch handles this call, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (codeChecker.checkResponse()) {
            // The account data is saved before the navigator is told, so whatever handles result 5
            // already finds it stored.
            DataHelper.saveUserInfo(fragment.context, fragment.bindLoginModel.custId, fragment.bindLoginModel.tokenId,
                    fragment.bindLoginModel.nickName, fragment.bindLoginModel.vipType);
            DataHelper.saveUserNickname(fragment.context, fragment.bindLoginModel.nickName);
            DataHelper.saveVipType(fragment.context, Integer.valueOf(fragment.bindLoginModel.vipType).intValue());
            DataHelper.saveCostomId(fragment.context, fragment.bindLoginModel.custId);
            StringUtils.saveTokenId(fragment.context, fragment.bindLoginModel.tokenId);
            // These keys are the ones BindWXSuccessFragment.readArguments reads; no "money" entry
            // is added, so that screen falls back to an empty string.
            Bundle data = new Bundle();
            data.putString("content", codeChecker.bindText);
            data.putBoolean("isCoupon", codeChecker.coupon);
            fragment.navigator.onResult(5, data);
        } else {
            CommonDialog.CommonDialogBuilder dialog = new CommonDialog.CommonDialogBuilder(fragment.context);
            dialog.setMessage(codeChecker.getErrorMsg());
            // The listener keeps this callback so it can reach the fragment's navigator when the
            // button is pressed.
            dialog.setPositiveButton("确定", new BindWXErrorDialogListener(this));
            dialog.show();
        }
    }
}
