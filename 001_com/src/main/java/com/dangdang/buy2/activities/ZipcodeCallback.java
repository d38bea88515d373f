/*
 * Fills the zip code field of DeliveryAddActivity from a ZipcodeRequest reply, unless the activity
 * is finishing. A null or empty zipcode leaves the field's current text in place.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.address.request.ZipcodeRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 获取邮政编码的回调。
 */
public final class ZipcodeCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;
    final ZipcodeRequest request;

    ZipcodeCallback(DeliveryAddActivity activity, ZipcodeRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 3135, new Class[0],
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // No checkResponse call is made here; only whether zipcode is empty decides. setText also
        // notifies any text watchers on zipCodeEdit.
        if (!TextUtils.isEmpty(request.zipcode)) {
            activity.zipCodeEdit.setText(request.zipcode);
        }
    }
}
