/*
 * Receives the completion of a UserInfoRequest for the hundred-tuan activity. When the response
 * checks out, it hands the request's items to the activity's adapter and refreshes the list.
 */
package com.dangdang.buy2.pintuan;

import com.dangdang.buy2.pintuan.request.UserInfoRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HundredTuanDataCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HundredTuanGroupShowActivity activity;
    /**
     * The same request instance that was sent; its items field is read once the response arrives.
     */
    final UserInfoRequest request;

    HundredTuanDataCallback(HundredTuanGroupShowActivity activity, UserInfoRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17473, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (request.checkResponse()) {
            activity.adapter.setData(request.items);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
