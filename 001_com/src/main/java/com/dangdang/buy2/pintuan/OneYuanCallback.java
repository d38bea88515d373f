/*
 * Handles a finished request while holding both the activity and the response object that the
 * request fills in. The response is examined only when access$12400 on the activity returns true.
 * A valid response with data goes to access$10900. An invalid one calls access$12500 and steps
 * pageIndex back by one. A valid response with null data changes nothing.
 */
package com.dangdang.buy2.pintuan;

import com.dangdang.buy2.pintuan.request.PinTuanResponse;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 拼团数据回调
 */
public final class OneYuanCallback implements ApiRequest2.RequestCallback {

    final PinTuanOneYuanActivity activity;
    final PinTuanResponse response;

    OneYuanCallback(PinTuanOneYuanActivity activity, PinTuanResponse response) {
        this.activity = activity;
        this.response = response;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (PinTuanOneYuanActivity.access$12400(activity)) {
            if (response.checkResponse()) {
                if (response.data != null) {
                    PinTuanOneYuanActivity.access$10900(activity, response.data);
                    return;
                }
            } else {
                PinTuanOneYuanActivity.access$12500(activity); activity.pageIndex--;
            }
        }
    }
}
