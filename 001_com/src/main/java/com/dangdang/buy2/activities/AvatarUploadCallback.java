/*
 * Reacts to the result of an avatar upload. On success it reloads the activity's user info and
 * shows 上传成功. On failure it only shows 上传失败.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.model.CommunityUserInfo;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AvatarUploadCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect patchRedirect;

    final UserInfoActivity activity;

    AvatarUploadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        // The data is cast to CommunityUserInfo before the proxy check, so a success result of any
        // other type throws ClassCastException here.
        if (PatchProxy.proxy(new Object[]{(CommunityUserInfo) data}, this, patchRedirect, false, 6822, new Class[]{CommunityUserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The returned user info is not read; the list is rebuilt by reloading instead.
        activity.loadUserInfo();
        ToastManager.getInstance(activity.mContext).show("上传成功");
    }

    @Override
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6823, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastManager.getInstance(activity.mContext).show("上传失败");
    }
}
