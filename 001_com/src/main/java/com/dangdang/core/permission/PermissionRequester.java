/*
 * Asks for permissions from a FragmentActivity: build the requester with create, set the callback,
 * then call a request method. If the permissions are already granted, onGranted is reported at
 * once with no UI. Otherwise a PermissionCheckEngine is shown under the tag permission_tag and
 * carries the request.
 */
package com.dangdang.core.permission;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PermissionRequester {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Read when a request is made, so setCallback must come first; changing it later does not
     * reach an engine already shown.
     */
    private PermissionCallback callback;

    public static PermissionRequester create() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 28626, new Class[0], PermissionRequester.class);
        if (proxy.isSupported) {
            return (PermissionRequester) proxy.result;
        }
        return new PermissionRequester();
    }

    public final void requestPermissions(FragmentActivity fragmentActivity, String... permissionNames) {
        if (PatchProxy.proxy(new Object[]{fragmentActivity, permissionNames}, this, changeRedirect, false, 28627, new Class[]{FragmentActivity.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses codeSix, the storage branch, and keeps the page open on denial.
        requestPermissionsWithOptions(fragmentActivity, false, PermissionUtils.codeSix, permissionNames);
    }

    public final void requestPermissionsWithOptions(FragmentActivity fragmentActivity, boolean exitPage, int permissionCode, String... permissionNames) {
        if (PatchProxy.proxy(new Object[]{fragmentActivity, Byte.valueOf(exitPage ? (byte) 1 : (byte) 0), Integer.valueOf(permissionCode), permissionNames}, this, changeRedirect, false, 28628, new Class[]{FragmentActivity.class, Boolean.TYPE, Integer.TYPE, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (PermissionUtils.hasPermissions(permissionNames)) {
            if (this.callback != null) {
                this.callback.onGranted();
            }
        } else if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
            PermissionCheckEngine.newInstance(exitPage, permissionCode, permissionNames).setCallback(this.callback).show(fragmentActivity.getSupportFragmentManager(), "permission_tag");
        }
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public final PermissionRequester setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }
}
