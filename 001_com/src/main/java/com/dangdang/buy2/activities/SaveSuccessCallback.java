/*
 * On a passing save response, shows a success toast ("保存成功", saved successfully) and replaces the
 * after-sale details screen with a new instance for the same reverseApplyId. A failing check
 * leaves the screen unchanged.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.SaveApplyResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaveSuccessCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXSaleAfterSelectDetailsActivity activity;
    final SaveApplyResponse response;

    SaveSuccessCallback(RXSaleAfterSelectDetailsActivity activity, SaveApplyResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6288, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            ToastManager.getInstance(this.activity.mContext).showToast("保存成功");
            // The new instance gets its id under the key "reverseApplyId", so the details activity
            // must read that key when it starts.
            Intent intent = new Intent(this.activity.mContext, RXSaleAfterSelectDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("reverseApplyId", this.activity.reverseApplyId);
            intent.putExtras(bundle);
            // startActivity comes before finish, so the new screen is launched while this one is
            // still alive, and finish then removes the old screen from the back stack.
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
