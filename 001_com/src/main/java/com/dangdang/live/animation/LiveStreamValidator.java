/*
 * Checks the push URL, pull URL and room id of a live stream before play, and reports the first
 * problem it finds as a Play_Err_InitDataError through DebugLog. validate runs its checks in a
 * fixed order and returns after the first failure, so one call reports at most one error. Nothing
 * is returned to the caller, and the outcome shows only in the reported error. The context is held
 * until release clears it.
 */
package com.dangdang.live.animation;

import android.content.Context;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.live.url.LiveViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class LiveStreamValidator {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;

    private LiveStreamValidator(Context context) {
        this.context = context;
    }

    /**
     * Instances come only from here, since the constructor is private.
     */
    public static LiveStreamValidator create(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 30491, new Class[]{Context.class}, LiveStreamValidator.class)) {
            return (LiveStreamValidator) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 30491, new Class[]{Context.class}, LiveStreamValidator.class);
        }
        return new LiveStreamValidator(context);
    }

    /**
     * str is the push URL, str2 the pull URL and str3 the room id, as the error messages name
     * them. The checks run in this order: empty push URL, empty pull URL, expired push URL, room
     * id missing from the push URL, then room id missing from the pull URL.
     */
    public final void validate(String str, String str2, String str3) {
        if (PatchProxy.isSupport(new Object[]{str, str2, str3}, this, patchRedirect, false, 30492, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{str, str2, str3}, this, patchRedirect, false, 30492, new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (CommonUtils.isEmptyOrNull(str)) {
            DebugLog.reportError(this.context, "Play_Err_InitDataError", String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", "", "推流地址为空", ""));
            return;
        }
        if (CommonUtils.isEmptyOrNull(str2)) {
            DebugLog.reportError(this.context, "Play_Err_InitDataError", String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", "", "拉流地址为空", ""));
            return;
        }
        // A push URL without a "txtime" parameter counts as not expired
        boolean notExpired;
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, 30493, new Class[]{String.class}, Boolean.TYPE)) {
            notExpired = ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, 30493, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else {
            Map<String, String> params = LiveViewUtils.parseQueryParams(str);
            // parseQueryParams splits the push URL's query, and only the txtime value decides
            // expiry, through isNotExpired.
            notExpired = params.containsKey("txtime") ? LiveViewUtils.isNotExpired(params.get("txtime")) : true;
        }
        if (!notExpired) {
            DebugLog.reportError(this.context, "Play_Err_InitDataError", String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", "", "房间有效期失效，房间已经过期，拉流地址" + String.valueOf(str), ""));
            return;
        }
        // The room check is a plain substring test: the push URL must contain str3 anywhere. An
        // empty str3 is contained in every string, so it passes both room checks.
        if (!(PatchProxy.isSupport(new Object[]{str, str3}, this, patchRedirect, false, 30494, new Class[]{String.class, String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str, str3}, this, patchRedirect, false, 30494, new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue() : !CommonUtils.isEmptyOrNull(str) && str.contains(str3))) {
            DebugLog.reportError(this.context, "Play_Err_InitDataError", String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", "", "推流地址房间号错误,房间号为:" + str3 + "推流地址为:" + str, ""));
        } else if (!(PatchProxy.isSupport(new Object[]{str2, str3}, this, patchRedirect, false, 30496, new Class[]{String.class, String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str2, str3}, this, patchRedirect, false, 30496, new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue() : (CommonUtils.isEmptyOrNull(str2) || !str2.contains(str3)) ? false : true)) {
            DebugLog.reportError(this.context, "Play_Err_InitDataError", String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", "", "拉流地址房间号错误,房间号为:" + str3 + "拉流地址:" + str2, ""));
        }
    }

    /**
     * Drops the held context so this validator no longer refers to it.
     */
    public final void release() {
        if (this.context != null) {
            this.context = null;
        }
    }
}
