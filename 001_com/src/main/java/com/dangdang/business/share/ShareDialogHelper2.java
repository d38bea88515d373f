/*
 * Holds the inputs for one share dialog and hands itself to ShareDataHelper when shown. create
 * builds an instance around a weakly held activity and a click callback. show passes the whole
 * helper to ShareDataHelper.requestShareData, so the request works from this object's public
 * fields.
 */
package com.dangdang.business.share;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ProductSpec;
import com.dangdang.constants.ValueHolder;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ShareDialogHelper2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity is held weakly so a helper kept by a pending request does not hold the
     * activity; readers must expect get() to return null once it is collected.
     */
    public WeakReference<NormalActivity> activityRef;
    public ValueHolder<String> callback;
    public HashMap<String, String> extras;
    public boolean ready;

    private ShareDialogHelper2(NormalActivity activity, ValueHolder<String> callback) {
        activityRef = new WeakReference<>(activity);
        this.callback = callback;
    }

    public String title = "";
    public ProductSpec shareInfo;
    public ResultCallback2<String> resultCallback;

    public static ShareDialogHelper2 create(NormalActivity activity, ValueHolder<String> clickCallback) {
        // create is the only way to build an instance because the constructor is private. When a
        // patch handles the call, the patch's returned object is used instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, clickCallback}, null, changeQuickRedirect, true, 1421,
                new Class[]{NormalActivity.class, ValueHolder.class}, ShareDialogHelper2.class);
        if (result.isSupported) {
            return (ShareDialogHelper2) result.result;
        }
        return new ShareDialogHelper2(activity, clickCallback);
    }

    public final void show() {
        // Patch hook: if a patch takes over the call, the share data request is not started here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1422, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ShareDataHelper.requestShareData(this);
    }
}
