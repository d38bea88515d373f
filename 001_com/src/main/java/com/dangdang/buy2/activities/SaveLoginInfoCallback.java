/*
 * Runs after a login-info request returns. It turns the request's bean into an AgileUserInfo,
 * serializes it to JSON with Gson, and passes the activity and that JSON to a static
 * saveLoginInfoFromBaseWeb method that ReflectUtils looks up by class name. A null bean skips the
 * save. Any exception from the reflective call is logged and swallowed, and this callback reports
 * nothing back in either case.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;

import com.dangdang.buy2.agilemydang.model.AgileUserInfo;
import com.dangdang.business.praise.BaseJsonRequest;
import com.dangdang.core.util.ReflectUtils;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SaveLoginInfoCallback implements RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseWebActivity.InJavaScriptLocalObj owner;
    final BaseJsonRequest loginInfoSource;

    SaveLoginInfoCallback(BaseWebActivity.InJavaScriptLocalObj owner, BaseJsonRequest loginInfoSource) {
        this.owner = owner;
        this.loginInfoSource = loginInfoSource;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3454, new Class[0], Void.TYPE).isSupported)
            return;
        if (loginInfoSource.createBean() != null) {
            AgileUserInfo userInfo = this.loginInfoSource.createBean();
            // The target must have the exact parameter types (Activity, String), otherwise the
            // lookup throws and control lands in the catch.
            try {
                // the login plugin is resolved by name at runtime
                ReflectUtils.invokeStatic("com.dangdang.loginplug.utils.RefreshLoginInfoUtils", "saveLoginInfoFromBaseWeb", new Class[]{Activity.class, String.class},
                        new Object[]{this.owner.activity, NBSGsonInstrumentation.toJson(new Gson(), userInfo)});
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
