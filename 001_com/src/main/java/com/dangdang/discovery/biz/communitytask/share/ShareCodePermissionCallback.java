/*
 * Decides what follows the permission check made while saving the share card. ShareCodeRunnable
 * passes it to CommonUtils.saveViewWithPermission, and it reaches the activity through
 * runnable.callback.owner. With permission, a logged-out user is routed to login and a logged-in
 * user to the image share route. Without permission, a failure toast is shown.
 */
package com.dangdang.discovery.biz.communitytask.share;

import android.os.Environment;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.permission.PermissionResultCallback;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description: 权限结果回调，成功后打开分享
 */
public final class ShareCodePermissionCallback implements PermissionResultCallback{
    final ShareCodeRunnable runnable;


    ShareCodePermissionCallback(final ShareCodeRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResult(boolean hasPermission) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasPermission ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 26534, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (hasPermission) {
            // Login is checked only after permission is granted; a logged-out user gets the login
            // route and no share route.
            if (!AppPreferences.isUserLoggedIn(runnable.callback.owner.activityRef.get())) {
                UrlDispatcher.getInstance().route(runnable.callback.owner.activityRef.get(), "login://").open();
            } else {
                String shareUri = "imgshare://channel=3,4,6&local_img=" +
                        Environment.getExternalStorageDirectory().getPath() + "/dangdang/imgs/community_task_share_code.png&page_id=21010&is_local_img=0";
                UrlDispatcher.getInstance().route(runnable.callback.owner.activityRef.get(), shareUri).open();
                // Drops the popup's reference to the inflated card once sharing has opened; this
                // path is the only one in this code that clears it.
                runnable.callback.owner.shareView = null;
            }

        } else {
            ToastManager.getInstance(runnable.callback.owner.activityRef.get()).showText("分享失败");
        }
    }


    public static ChangeQuickRedirect changeQuickRedirect;
}
