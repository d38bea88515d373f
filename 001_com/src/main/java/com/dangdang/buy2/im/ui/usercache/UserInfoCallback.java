/*
 * Completes a lookup started by UserCache. When the staff request returned a record, it copies the
 * nickname, portrait URL, start value, id and user type into the placeholder User the cache
 * already handed out. It then posts message 2200 to the cache's handler.
 */
package com.dangdang.buy2.im.ui.usercache;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.network.StaffInfoRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UserInfoCallback implements ApiRequest.RequestCallback2 {
    final UserCache owner;
    final StaffInfoRequest request;
    final DDMessage.User user;

    UserInfoCallback(UserCache owner, StaffInfoRequest request, DDMessage.User user) {
        this.owner = owner;
        this.request = request;
        this.user = user;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12916, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // With no staff record, the placeholder stays blank and no message is sent.
        if (request.staff != null) {
            user.setNickName(request.staff.getNickName());
            user.setPortraitUrl(request.staff.getPortraitUrl());
            user.setStart(request.staff.getStart());
            // The id is overwritten from the response, but the map key stays the id that was
            // requested.
            user.setUserId(request.staff.getUserId());
            user.setUserType(request.staff.getUserType());
            // Tell the chat screen that the user info has been loaded
            owner.handler.sendEmptyMessage(2200);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
