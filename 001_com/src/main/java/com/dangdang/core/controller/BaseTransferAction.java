/*
 * Base for navigation actions built from a routing url. Callers set fields through chained
 * setters, then a start form or launch() runs buildIntent. buildIntent filters rapid repeat taps,
 * rejects the fallback marker url, can divert to login, strips the preview flag, copies tracking
 * query values and merges the subclass bundle into extras. When the context is a NormalActivity it
 * also adds source-page data. routeIntent then reduces url to a scheme-only data uri and starts
 * the activity, starts it for a result, or, after launch()/markFinished(), only counts matching
 * activities. The url field is rewritten during a build, and one tap timestamp is shared by every
 * instance.
 */
package com.dangdang.core.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.SchemeUrlUtils;
import com.dangdang.utils.ActivityResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 跳转基类
 *
 */
public abstract class BaseTransferAction {
    /**
     * Patch redirect consulted at the top of each patched method. When PatchProxy reports the call
     * as supported, its result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    private static String TAG = "com.dangdang.core.controller.kk";

    /**
     * Context used to start activities. When it is a NormalActivity, it also supplies the page id,
     * subject id, source id and source page data.
     */
    protected Context context;
    protected String url;
    /**
     * Tracking text whose parts are joined by "#". buildIntent appends the url's floor value to it
     * before passing it to buildBundle.
     */
    private String params;
    /**
     * Free text passed to buildBundle. It is written to the intent under "extra" only when the
     * context is a NormalActivity.
     */
    private String extra;

    /**
     * Set by launch() or markFinished(). While it is true, routeIntent hands the intent to
     * ActivityResolver instead of starting it directly.
     */
    private boolean finished = false;
    /**
     * Zero means a plain start. Any other value makes routeIntent call startActivityForResult when
     * the context is an Activity; non-Activity contexts still use startFallback.
     */
    private int requestCode = 0;
    /**
     * Read from the NormalActivity context at construction, and 0 otherwise (subjectId is ""
     * otherwise). Passed to buildBundle, and pageId also goes to the event logged by
     * reportPushPath.
     */
    private int pageId = 0;
    private String subjectId = "";
    /**
     * Caller bundle. buildIntent merges the subclass bundle into it, adds the tracking keys and
     * copies it onto the intent; ReportingAction reads its keyword entry.
     */
    protected Bundle extras;

    /**
     * Page and subject ids come from the starting page here, so later with/set calls can override
     * them before a build.
     */
    BaseTransferAction(Context context, String url) {
        this.context = context;
        this.url = url;

        if (context instanceof NormalActivity) {
            NormalActivity activity = (NormalActivity) context;
            pageId = activity.getPageID();
            subjectId = activity.getSubjectId();
        }
    }

    /**
     * After this, no build on the instance starts an activity itself. routeIntent only counts
     * matching activities and returns the intent, or null when there is none.
     */
    public final void markFinished() {
        finished = true;
    }

    public final int getPageId() {
        return pageId;
    }

    public final String getSubjectId() {
        return subjectId;
    }

    /**
     * 立即执行
     *
     * @return Intent
     */
    public final Intent launch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28211, new Class[0], Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Must be set before buildIntent so that routeIntent takes the ActivityResolver path.
        // launch() returns null when that dispatch returns 0.
        finished = true;
        // The result is the built intent. It is null when buildIntent stops early (repeat tap,
        // marker url, login redirect) or no activity matches. finished stays true for this
        // instance, so later dispatch calls on it start nothing.
        return buildIntent();
    }

    public void dispatch() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Non-final, so a subclass can change how every start form navigates, since those all end
        // here. The built intent is dropped.
        buildIntent();
    }

    /**
     * 相关数据统计上报、字典跳转
     *
     * @param report
     */
    @Deprecated
    public final void reportAndDispatch(boolean report) {
        // Reporting runs after the build. Once routeIntent has been reached, reportPushPath sees
        // url reduced to the scheme name.
        dispatch();
        if (report) {
            reportPushPath();
        }
    }

    /**
     * 参数设置（操作码）
     *
     * @param requestCode
     */
    public final BaseTransferAction setRequestCode(int requestCode) {
        // Callers chain this as a builder (".setRequestCode(100).start()"), so it only stores the
        // code; the deprecated setters below still start navigation immediately.
        this.requestCode = requestCode;
        return this;
    }

    /**
     * 参数设置（Bundle形式）
     *
     * @param extras
     */
    public final BaseTransferAction setExtras(Bundle extras) {
        // Replaces any earlier extras, while addExtras merges instead. The same Bundle object is
        // kept, so buildIntent later adds its keys into the caller's own bundle.
        this.extras = extras;
        return this;
    }

    /**
     * 参数设置（Bundle形式+操作码）
     *
     * @param requestCode
     */
    @Deprecated
    public final void setRequestCodeAndExtras(int requestCode, Bundle extras) {
        // Like the other deprecated setters below, it stores its values and immediately runs
        // buildIntent. That starts navigation and drops the intent, so nothing set on the action
        // afterwards reaches that build.
        this.requestCode = requestCode;
        this.extras = extras;
        buildIntent();
    }

    /**
     * 参数设置（字典URL的params参数）
     *
     * @param params
     */
    public final BaseTransferAction setParams(String params) {
        this.params = params;
        return this;
    }

    /**
     * 参数设置（字典URL的params参数+操作码）
     *
     * @param params
     */
    @Deprecated
    public final void setParamsWithRequestCode(String params) {
        // Sets the request code to 100, so with an Activity context the page opens through
        // startActivityForResult.
        this.requestCode = 100;
        this.params = params;
        buildIntent();
    }

    /**
     * 参数设置（字典URL的params参数+字典URL的extra参数）
     *
     * @param params
     * @param extra
     */
    @Deprecated
    public final void setParamsAndExtra(String params, String extra) {
        // Replaces params as a whole rather than appending the way appendParam does.
        this.params = params;
        this.extra = extra;
        buildIntent();
    }

    /**
     * 参数设置（所在主题ID+所在界面ID）
     *
     * @param subjectId
     * @param pageId
     */
    @Deprecated
    public final void setSubjectAndPageId(String subjectId, int pageId) {
        // Overrides the ids read from the starting page for this build; the request code is left
        // as it was.
        this.pageId = pageId;
        this.subjectId = subjectId;
        buildIntent();
    }

    /**
     * 参数设置（Bundle形式+字典URL的extra参数）
     *
     * @param extras
     * @param extra
     */
    @Deprecated
    public final void setExtrasAndExtra(Bundle extras, String extra) {
        this.extras = extras;
        this.extra = extra;
        buildIntent();
    }

    /**
     * 参数设置（字典URL的params参数+所在主题ID+所在界面ID)
     *
     * @param params
     * @param subjectId
     * @param pageId
     */
    @Deprecated
    public final void setParamsSubjectAndPageId(String params, String subjectId, int pageId) {
        this.params = params;
        this.pageId = pageId;
        this.subjectId = subjectId;
        buildIntent();
    }

    /**
     * 参数设置（URL参数+字典URL的extra参数+所在主题ID+所在界面ID）
     *
     * @param params
     * @param extra
     * @param subjectId
     * @param pageId
     */
    @Deprecated
    public final void setAllFields(String params, String extra, String subjectId, int pageId) {
        // Replaces params and extra and overrides both ids, then builds at once.
        this.params = params;
        this.extra = extra;
        this.pageId = pageId;
        this.subjectId = subjectId;
        buildIntent();
    }

    /**
     * 生成Intent
     *
     * @return Intent
     */
    public final Intent buildIntent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28213, new Class[0], Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Repeat-tap filtering applies only when StringUtils.isTransferCheckEnabled is true and
        // shouldIntercept agrees. A tap inside the 500 ms window returns null and nothing is
        // started.
        if (StringUtils.isTransferCheckEnabled(context) && shouldIntercept()) {
            return null;
        }
        // UrlDispatcher gives FallbackAction this marker url when no mapped method matched, so
        // such actions only log an error and return null.
        if (url.equals("action-null")) {
            AppLogger.error(TAG, "\u6ca1\u6709\u627e\u5230\u8be5\u5b57\u5178[" + url + "]");
            return null;
        }

        // Only the action string is set here. The data uri is set later by routeIntent, or by
        // redirectToLogin when the user must sign in first.
        Intent intent = new Intent("android.intent.action.DD_VIEW");
        // isHandledLocally is false in this class, so only subclasses that override it check
        // login. When a login page was started, the build ends with null.
        if (isHandledLocally()) {
            if (redirectToLogin(context, url, intent)) return null;
        }

        // Values lifted from the url query into extras. Empty strings mean absent and are not
        // written.
        boolean isPreview = false;
        String countDown = "";
        String fr = "";
        String taskType = "";
        String taskId = "";
        String activityId = "";

        if (!TextUtils.isEmpty(url)) {
            if (url.contains("&preview=1") || url.contains("preview=1")) {
                isPreview = true;
                if (url.contains("&preview=1")) {
                    url = url.replace("&preview=1", "");
                } else {
                    url = url.replace("preview=1", "");
                }
            }
            // This local map shadows the params field; inside this block, this.params is the
            // field.
            Map<String, String> params = SchemeUrlUtils.parseParams(url);

            // This is a plain substring test. A url containing "floor" appends floor=<value> to
            // the tracking params: empty params become "floor=3", and "a=1" becomes "a=1#floor=3".
            if (url.contains("floor")) {
                String floor = params.get("floor");
                if (TextUtils.isEmpty(this.params)) {
                    this.params = "floor=" + floor;
                } else {
                    this.params += "#" + "floor=" + floor;
                }
            }

            if (!url.contains("cms://") && !url.contains("hybrid://")) {
                if (url.contains("count_down")) {
                    countDown = params.get("count_down");
                }
                if (url.contains("fr")) {
                    fr = params.get("fr");
                }
                if (url.contains("task_type")) {
                    taskType = params.get("task_type");
                }
                if (url.contains("task_id")) {
                    taskId = params.get("task_id");
                }
                if (url.contains("activity_id")) {
                    activityId = params.get("activity_id");
                }
            }
        }
        // Outside the if block, params is the field again, now including any floor text. The
        // subclass bundle is merged with putAll, so its keys override caller extras with the same
        // name.
        Bundle paramBundle = buildBundle(params, extra, pageId, subjectId);
        if (paramBundle != null) {
            if (extras == null) {
                extras = paramBundle;
            } else {
                extras.putAll(paramBundle);
            }
        }

        // Guarantees a bundle, so isPreview is always written, and it is false when no preview
        // flag was found.
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putBoolean("isPreview", isPreview);
        if (!TextUtils.isEmpty(countDown)) {
            extras.putString("count_down", countDown);
        }
        if (!TextUtils.isEmpty(fr)) {
            extras.putString("fr", fr);
        }
        if (!TextUtils.isEmpty(taskType)) {
            extras.putString("task_type", taskType);
        }
        if (!TextUtils.isEmpty(taskId)) {
            extras.putString("task_id", taskId);
        }
        if (!TextUtils.isEmpty(activityId)) {
            extras.putString("activity_id", activityId);
        }

        // Source data is added only when the starting context is a NormalActivity. A pageID of -1
        // is treated as no page, and an empty current id is skipped.
        if (context instanceof NormalActivity) {
            int pageID = ((NormalActivity) context).getPageID();
            if (pageID != -1) {
                extras.putInt("sourcepageid", pageID);
            }
            String currentid = ((NormalActivity) context).getCurrentId();
            if (currentid != null && !"".equals(currentid)) {
                extras.putString("sourceid", currentid);
            }
            if (-1 != url.indexOf("=") && -1 != url.indexOf(":") && url.length() > (url.indexOf("=") + 1)) {
                String source = url.substring(0, url.indexOf(":"));
                if ((source + "://").equals("search://")) {
                    String currentId = url.substring(url.indexOf("//") + 2);
                    currentId = currentId.replace("&", "#");
                    extras.putString("currentid", currentId);
                } else {
                    String currentId = url.substring(url.indexOf("=") + 1);
                    currentId = currentId.replace("&", "#");
                    extras.putString("currentid", source + "id=" + currentId);
                }
            }
            // extra reaches the intent only on this NormalActivity path; for other contexts it
            // only goes to buildBundle.
            if (!TextUtils.isEmpty(extra)) {
                extras.putString("extra", extra);
            }
        }

        intent.putExtras(extras);

        // routeIntent receives the requestCode field value. The result is null only when the
        // finished path finds no matching activity.
        return routeIntent(intent, requestCode);
    }

    private boolean shouldIntercept() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28214, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With the repeat-click check off every tap passes; otherwise the shared 500 ms window in
        // isRapidRepeat decides.
        if (!StringUtils.isRepeatClickCheckEnabled(context)) {
            return false;
        }
        if (isRapidRepeat()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否需要登录跳转
     *
     * @param context
     * @param url
     * @param intent
     * @return 已跳转到登录页时为true
     */
    public static boolean redirectToLogin(Context context, String url, Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, intent}, null, quickRedirect, true, 28215, new Class[]{Context.class, String.class, Intent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only a non-null context with no logged-in user is redirected. Otherwise the method
        // returns false and the caller continues the normal build.
        if (context != null && !DataHelper.isUserLoggedIn(context)) {
            Bundle loginExtras = new Bundle();
            // The stored login type, with 100 as the fallback value, picks the one-step login page
            // when LoginUrlRewriter.oneloginTypes lists it, and the normal login page otherwise.
            int type = KvStore.getInstance().getInt("one_click_authentication", 100);
            if (LoginUrlRewriter.oneloginTypes.contains(type)) {
                intent.setData(Uri.parse("dangdang://onelogin"));
            } else {
                intent.setData(Uri.parse("dangdang://login"));
            }
            // The requested url travels under ACTION with LOGIN_TRANSFER_FLAG set, on the same
            // intent that buildIntent created.
            loginExtras.putBoolean("LOGIN_TRANSFER_FLAG", true);
            loginExtras.putString("ACTION", url);
            intent.putExtras(loginExtras);
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. setFlags
            // replaces any flags already on the intent.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 根据操作码设置跳转动作
     *
     * @param intent
     * @param requestCode
     * @return 相关intent
     */
    private Intent routeIntent(Intent intent, int requestCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, requestCode}, this, quickRedirect, false, 28217, new Class[]{Intent.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        int ddIndex = url.indexOf("://");
        if (ddIndex != -1) {
            url = url.substring(0, ddIndex);
        }
        String uriScheme = NetworkUtils.getUriScheme(context);
        if (TextUtils.isEmpty(uriScheme)) {
            uriScheme = "dangdang://";
        }
        intent.setData(Uri.parse(uriScheme + url));
        // On this path nothing is started here. A count of zero makes the result null; any other
        // count returns the intent.
        if (finished) {
            int dispatchResult = ActivityResolver.getInstance().countIntentActivities(context, intent);
            if (dispatchResult == 0) {
                return null;
            }
        } else if (context instanceof Activity && requestCode != 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Reached for non-Activity contexts, and for Activity contexts with a request code of
            // 0.
            startFallback(intent);
        }

        return intent;
    }

    /**
     * 启动intent，匹配不到界面时输出日志
     *
     * @param intent
     */
    private void startFallback(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 28218, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context ends quietly, with neither a start nor a log.
        if (context == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        // Starts only when some activity resolves with MATCH_DEFAULT_ONLY, and
        // FLAG_ACTIVITY_NEW_TASK is added even for an Activity context. When nothing resolves,
        // only an error is logged, showing url already cut to the scheme name.
        if (pm != null && pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            AppLogger.error(TAG, " no " + url + " filter in androidManifest.xml ");
        }
    }

    /**
     * 构建跳转参数Bundle
     *
     * @param params
     * @param extra
     * @param pageId
     * @param subjectId
     * @return 参数Bundle
     */
    public abstract Bundle buildBundle(String params, String extra, int pageId, String subjectId);

    /**
     * 相关参数设置
     *
     * @param requestCode
     * @return BaseTransferAction
     */
    public final BaseTransferAction withRequestCode(int requestCode) {
        // Stores the same field as setRequestCode. Each with* setter below replaces one field and
        // returns this without building.
        this.requestCode = requestCode;
        return this;
    }

    /**
     * 相关参数设置
     *
     * @param extras
     * @return BaseTransferAction
     */
    public final BaseTransferAction withExtras(Bundle extras) {
        // Replaces extras and keeps the caller's bundle object, the same as setExtras.
        this.extras = extras;
        return this;
    }

    /**
     * 相关参数设置
     *
     * @param params
     * @return BaseTransferAction
     */
    public final BaseTransferAction withParams(String params) {
        // Replaces params as a whole; use appendParam to add to them.
        this.params = params;
        return this;
    }

    /**
     * 相关参数设置
     *
     * @param extra
     * @return BaseTransferAction
     */
    public final BaseTransferAction withExtra(String extra) {
        // Replaces extra; the text is passed to buildBundle and, on the NormalActivity path,
        // written under "extra".
        this.extra = extra;
        return this;
    }

    /**
     * 相关参数设置
     *
     * @param pageId
     * @return BaseTransferAction
     */
    public final BaseTransferAction withPageId(int pageId) {
        // Overrides the id read from the starting page. It goes to buildBundle and to the event
        // logged by reportPushPath.
        this.pageId = pageId;
        return this;
    }

    /**
     * 相关参数设置
     *
     * @param subjectId
     * @return BaseTransferAction
     */
    public final BaseTransferAction withSubjectId(String subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    /**
     * 跳转前是否需要检查登录状态
     *
     * @return 需要检查时为true
     */
    public boolean isHandledLocally() {
        // Subclasses return true to make buildIntent send signed-out users to login before
        // anything else.
        return false;
    }

    /**
     * 快速重复点击判断
     *
     * @return 重复点击
     */
    private boolean isRapidRepeat() {
        //防快速重复点击判断，login:// 除外
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28219, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(url) || !url.equals("login://")) {
            long currentTime = System.currentTimeMillis();
            long timeD = Math.abs(currentTime - lastClickTime);
            if (0 < timeD && timeD < 500) {
                return true;
            } else {
                lastClickTime = currentTime;
                return false;
            }
        } else {
            return false;
        }
    }

    private void reportPushPath() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28216, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Appends "-" plus url and a comma to the stored push path, so "a" and product give
        // "a-product,". It logs that with pageId and url, then stores an empty path so the next
        // report starts fresh.
        String pushPath = DataHelper.getPushPath(context);
        String paPath = url + ",";
        pushPath += "-" + paPath;
        AppLogger.logEvent(context, pageId, 0, url, 0, pushPath);
        DataHelper.savePushPath(context, "");
    }

    /**
     * Time of the last allowed tap in milliseconds, shared by all instances. It starts at 0, so
     * the very first tap always passes.
     */
    private static long lastClickTime;

    // Builder names the callers use: each stores its value and returns this; nothing is launched until a
    // start form below. Tracking text joins the params with "#", as buildIntent does for the floor.
    public final BaseTransferAction setTrackInfo(String value) { return appendParam(value); }
    public final BaseTransferAction withTrackInfo(String value) { return appendParam(value); }
    public final BaseTransferAction setFloor(String value) { return appendParam(value); }
    public final BaseTransferAction appendParams(String value) { return appendParam(value); }
    public final BaseTransferAction setTrackParams(String value) { return appendParam(value); }
    public final BaseTransferAction withTrackParams(String value) { return appendParam(value); }
    public final BaseTransferAction setSource(String value) { return appendParam(value); }
    public final BaseTransferAction setFrom(String value) { return appendParam(value); }
    public final BaseTransferAction setTrackKey(String value) { return appendParam(value); }
    public final BaseTransferAction addParams(String value) { return appendParam(value); }
    public final BaseTransferAction setTrackId(String value) { return appendParam(value); }
    public final BaseTransferAction setTrackTag(String value) { return appendParam(value); }
    public final BaseTransferAction setTrackParam(String value) { return appendParam(value); }
    public final BaseTransferAction addParam(String value) { return appendParam(value); }
    public final BaseTransferAction setTrace(String value) { return appendParam(value); }
    public final BaseTransferAction withTrackingExtra(String value) { return appendParam(value); }
    public final BaseTransferAction withTrackingKey(String value) { return appendParam(value); }
    public final BaseTransferAction withTrace(String value) { return appendParam(value); }
    public final BaseTransferAction setSourceKey(String value) { return appendParam(value); }
    public final BaseTransferAction setSourceTag(String value) { return appendParam(value); }
    public final BaseTransferAction setTrackFloor(String value) { return appendParam(value); }
    public final BaseTransferAction withFloor(String value) { return appendParam(value); }
    public final BaseTransferAction setFromParam(String value) { return appendParam(value); }
    public final BaseTransferAction setFromPage(String value) { return appendParam(value); }
    public final BaseTransferAction setTraceId(String value) { return appendParam(value); }
    public final BaseTransferAction withFrom(String value) { return appendParam(value); }
    public final BaseTransferAction withTrackParam(String value) { return appendParam(value); }
    public final BaseTransferAction withSource(String value) { return appendParam(value); }
    public final BaseTransferAction setPageInfo(String value) { return appendParam(value); }
    public final BaseTransferAction setFloorTag(String value) { return appendParam(value); }
    public final BaseTransferAction setTrackFrom(String value) { return appendParam(value); }
    public final BaseTransferAction setTrackPath(String value) { return appendParam(value); }
    public final BaseTransferAction setTitle(String value) { return appendParam(value); }
    public final BaseTransferAction withLogInfo(String value) { return appendParam(value); }
    public final BaseTransferAction setTag(String value) { return appendParam(value); }
    public final BaseTransferAction withTag(String value) { return appendParam(value); }
    public final BaseTransferAction withChildOid(String value) { return appendParam(value); }
    public final BaseTransferAction setName(String value) { return appendParam(value); }
    public final BaseTransferAction setPageKey(String value) { return appendParam(value); }
    public final BaseTransferAction withReportParam(String value) { return appendParam(value); }
    public final BaseTransferAction setSourceInfo(String value) { return appendParam(value); }
    public final BaseTransferAction setTraceInfo(String value) { return appendParam(value); }
    public final BaseTransferAction withPageInfo(String value) { return appendParam(value); }
    public final BaseTransferAction withTrackId(String value) { return appendParam(value); }
    public final BaseTransferAction withFloorInfo(String value) { return appendParam(value); }
    public final BaseTransferAction setStatInfo(String value) { return appendParam(value); }
    public final BaseTransferAction setClickTrack(String value) { return appendParam(value); }
    public final BaseTransferAction withTraceInfo(String value) { return appendParam(value); }
    public final BaseTransferAction setTrackSource(String value) { return appendParam(value); }
    public final BaseTransferAction setPageFloor(String value) { return appendParam(value); }
    public final BaseTransferAction withAssistLog(String value) { return appendParam(value); }
    public final BaseTransferAction withReferer(String value) { return appendParam(value); }
    public final BaseTransferAction setFloorInfo(String value) { return appendParam(value); }
    public final BaseTransferAction withPointInfo(String value) { return appendParam(value); }
    public final BaseTransferAction setPointInfo(String value) { return appendParam(value); }
    public final BaseTransferAction withStatInfo(String value) { return appendParam(value); }
    public final BaseTransferAction withTrack(String value) { return appendParam(value); }
    public final BaseTransferAction setExtraParams(String value) { return appendParam(value); }
    public final BaseTransferAction setContent(String value) { return appendParam(value); }
    public final BaseTransferAction withDetail(String value) { return appendParam(value); }
    public final BaseTransferAction withModel(String value) { return appendParam(value); }
    public final BaseTransferAction setPageTrackId(String value) { return appendParam(value); }
    public final BaseTransferAction ddname(String value) { return appendParam(value); }
    public final BaseTransferAction trackInfo(String value) { return appendParam(value); }
    public final BaseTransferAction withLogger(String value) { return appendParam(value); }
    public final BaseTransferAction setLogger(String value) { return appendParam(value); }
    public final BaseTransferAction setPageTag(String value) { return appendParam(value); }
    public final BaseTransferAction setLogParams(String value) { return appendParam(value); }
    public final BaseTransferAction withQuery(String value) { return appendParam(value); }
    public final BaseTransferAction withExtraTraceInfo(String value) { return appendParam(value); }
    public final BaseTransferAction setReferrer(String value) { return appendParam(value); }
    public final BaseTransferAction withFromKey(String value) { return appendParam(value); }
    public final BaseTransferAction withTraceKey(String value) { return appendParam(value); }
    public final BaseTransferAction setTrackLabel(String value) { return appendParam(value); }
    public final BaseTransferAction setReferInfo(String value) { return appendParam(value); }
    public final BaseTransferAction setCustomData(String value) { return appendParam(value); }
    public final BaseTransferAction setFromKey(String value) { return appendParam(value); }
    public final BaseTransferAction withFromTrack(String value) { return appendParam(value); }
    public final BaseTransferAction setFloorTrack(String value) { return appendParam(value); }
    public final BaseTransferAction setTrackPage(String value) { return appendParam(value); }
    public final BaseTransferAction setRefer(String value) { return appendParam(value); }
    public final BaseTransferAction setFromTrack(String value) { return appendParam(value); }
    public final BaseTransferAction track(String value) { return appendParam(value); }
    public final BaseTransferAction withTracking(String value) { return appendParam(value); }
    public final BaseTransferAction setFromFloor(String value) { return appendParam(value); }
    public final BaseTransferAction setLogInfo(String value) { return appendParam(value); }
    public final BaseTransferAction setTraceParam(String value) { return appendParam(value); }
    public final BaseTransferAction setJumpTab(String value) { return appendParam(value); }
    public final BaseTransferAction setTrack(String value) { return appendParam(value); }
    public final BaseTransferAction withExtraInfo(String value) { return appendParam(value); }
    public final BaseTransferAction withTraceId(String value) { return appendParam(value); }
    public final BaseTransferAction withHashTag(String value) { return appendParam(value); }
    public final BaseTransferAction setEventId(String value) { return appendParam(value); }
    public final BaseTransferAction withTrackTag(String value) { return appendParam(value); }
    public final BaseTransferAction setPageSource(String value) { return appendParam(value); }
    public final BaseTransferAction withKey(String value) { return appendParam(value); }
    public final BaseTransferAction withPageKey(String value) { return appendParam(value); }
    public final BaseTransferAction withTrackKey(String value) { return appendParam(value); }
    public final BaseTransferAction setEventKey(String value) { return appendParam(value); }
    public final BaseTransferAction withItemTrace(String value) { return appendParam(value); }
    public final BaseTransferAction withInfo(String value) { return appendParam(value); }
    public final BaseTransferAction setRefInfo(String value) { return appendParam(value); }
    public final BaseTransferAction withParam(String value) { return appendParam(value); }
    public final BaseTransferAction setPageLogger(String value) { return appendParam(value); }
    public final BaseTransferAction setClickLogger(String value) { return appendParam(value); }
    public final BaseTransferAction setSourceType(String value) { return appendParam(value); }
    public final BaseTransferAction setTrackType(String value) { return appendParam(value); }
    public final BaseTransferAction setFloorParam(String value) { return appendParam(value); }
    public final BaseTransferAction setData(String value) { return appendParam(value); }
    public final BaseTransferAction withSourceId(String value) { return appendParam(value); }
    public final BaseTransferAction withPageFrom(String value) { return appendParam(value); }
    public final BaseTransferAction setEventTag(String value) { return appendParam(value); }
    public final BaseTransferAction floorInfo(String value) { return appendParam(value); }
    public final BaseTransferAction pageInfo(String value) { return appendParam(value); }
    public final BaseTransferAction withEventParam(String value) { return appendParam(value); }
    public final BaseTransferAction withPageParam(String value) { return appendParam(value); }
    public final BaseTransferAction setPageTrack(String value) { return appendParam(value); }
    public final BaseTransferAction setFromInfo(String value) { return appendParam(value); }
    public final BaseTransferAction setModel(String value) { return appendParam(value); }
    public final BaseTransferAction appendTrackInfo(String value) { return appendParam(value); }
    public final BaseTransferAction withStatTrace(String value) { return appendParam(value); }
    public final BaseTransferAction withExtraLogInfo(String value) { return appendParam(value); }
    public final BaseTransferAction setSourceTrace(String value) { return appendParam(value); }
    public final BaseTransferAction setRefTrace(String value) { return appendParam(value); }
    public final BaseTransferAction setFloorId(String value) { return appendParam(value); }
    public final BaseTransferAction withTraceParam(String value) { return appendParam(value); }
    public final BaseTransferAction withReferParam(String value) { return appendParam(value); }
    public final BaseTransferAction withSourceTrace(String value) { return appendParam(value); }
    public final BaseTransferAction setRouteUrl(String value) { return appendParam(value); }
    public final BaseTransferAction setSourceTraceId(String value) { return appendParam(value); }
    public final BaseTransferAction setStatFloor(String value) { return appendParam(value); }
    public final BaseTransferAction withSourceTag(String value) { return appendParam(value); }
    public final BaseTransferAction setStatTag(String value) { return appendParam(value); }
    public final BaseTransferAction setSourceUrl(String value) { return appendParam(value); }
    public final BaseTransferAction setRefererUrl(String value) { return appendParam(value); }
    public final BaseTransferAction setTraceSource(String value) { return appendParam(value); }
    public final BaseTransferAction setFromTag(String value) { return appendParam(value); }
    public final BaseTransferAction setPageName(String value) { return appendParam(value); }
    public final BaseTransferAction setModuleName(String value) { return appendParam(value); }
    public final BaseTransferAction setItemTrace(String value) { return appendParam(value); }
    public final BaseTransferAction setPageTrace(String value) { return appendParam(value); }
    public final BaseTransferAction withLinkTrace(String value) { return appendParam(value); }
    public final BaseTransferAction setCartTraceId(String value) { return appendParam(value); }
    public final BaseTransferAction setAddCartTraceId(String value) { return appendParam(value); }
    public final BaseTransferAction setFloorName(String value) { return appendParam(value); }
    public final BaseTransferAction withLinkTrack(String value) { return appendParam(value); }
    public final BaseTransferAction withValue(String value) { return appendParam(value); }
    public final BaseTransferAction withTrackLabel(String value) { return appendParam(value); }
    public final BaseTransferAction setPageFrom(String value) { return appendParam(value); }
    public final BaseTransferAction withStatParams(String value) { return appendParam(value); }
    public final BaseTransferAction setReferer(String value) { return appendParam(value); }
    public final BaseTransferAction setFloorExtra(String value) { return appendParam(value); }
    public final BaseTransferAction setExtraInfo(String value) { return appendParam(value); }
    public final BaseTransferAction withTitle(String value) { return appendParam(value); }
    public final BaseTransferAction withExtraTrackParams(String value) { return appendParam(value); }
    public final BaseTransferAction trackParam(String value) { return appendParam(value); }
    public final BaseTransferAction withLogParam(String value) { return appendParam(value); }
    public final BaseTransferAction setReferFloorId(String value) { return appendParam(value); }
    public final BaseTransferAction withSubTitle(String value) { return appendParam(value); }
    public final BaseTransferAction setModule(String value) { return appendParam(value); }
    /**
     * These three store the text as extra, replacing any earlier value, rather than appending to
     * params.
     */
    public final BaseTransferAction setExtra(String value) { return withExtra(value); }
    public final BaseTransferAction setOther(String value) { return withExtra(value); }
    public final BaseTransferAction withOther(String value) { return withExtra(value); }
    public final BaseTransferAction setRequestCode(String value) { return withExtra(value); }
    /**
     * Integer forms append the decimal text, so setPid(42) adds "42" to params.
     */
    public final BaseTransferAction appendParam(int value) { return appendParam(String.valueOf(value)); }
    public final BaseTransferAction setFloorId(int value) { return appendParam(String.valueOf(value)); }
    public final BaseTransferAction setPid(int value) { return appendParam(String.valueOf(value)); }
    /**
     * These int forms only store the request code and return this. Nothing starts until a start
     * form runs.
     */
    public final BaseTransferAction requestCode(int requestCode) { return withRequestCode(requestCode); }
    public final BaseTransferAction forResult(int requestCode) { return withRequestCode(requestCode); }
    public final BaseTransferAction withResultCode(int requestCode) { return withRequestCode(requestCode); }
    public final BaseTransferAction setCode(int requestCode) { return withRequestCode(requestCode); }
    public final BaseTransferAction setFlags(int requestCode) { return withRequestCode(requestCode); }
    public final BaseTransferAction setType(int requestCode) { return withRequestCode(requestCode); }
    public final BaseTransferAction withFlag(int requestCode) { return withRequestCode(requestCode); }
    public final BaseTransferAction b(int requestCode) { return withRequestCode(requestCode); }
    public final BaseTransferAction dispatch(int requestCode) { return withRequestCode(requestCode); }
    /**
     * These store pageId, overriding the value read from the starting page.
     */
    public final BaseTransferAction setPageId(int pageId) { return withPageId(pageId); }
    public final BaseTransferAction setTrackPageId(int pageId) { return withPageId(pageId); }
    public final BaseTransferAction setFromPageId(int pageId) { return withPageId(pageId); }
    public final BaseTransferAction withCode(int pageId) { return withPageId(pageId); }
    public final BaseTransferAction withViewType(int pageId) { return withPageId(pageId); }
    public final BaseTransferAction setEventId(int pageId) { return withPageId(pageId); }
    public final BaseTransferAction setFunctionEventId(int pageId) { return withPageId(pageId); }
    /**
     * These replace extras with the given bundle. The group from putExtras on merges into them
     * instead.
     */
    public final BaseTransferAction withBundle(Bundle extras) { return withExtras(extras); }
    public final BaseTransferAction setBundle(Bundle extras) { return withExtras(extras); }
    public final BaseTransferAction setBundleOnly(Bundle extras) { return setExtras(extras); }
    public final BaseTransferAction extras(Bundle extras) { return withExtras(extras); }
    public final BaseTransferAction dispatch(Bundle extras) { return withExtras(extras); }
    public final BaseTransferAction withParams(Bundle extras) { return withExtras(extras); }
    /**
     * These merge through addExtras, so keys from earlier bundles survive unless the new bundle
     * has the same key.
     */
    public final BaseTransferAction putExtras(Bundle extras) { return addExtras(extras); }
    public final BaseTransferAction putBundle(Bundle extras) { return addExtras(extras); }
    public final BaseTransferAction setTransitionArgs(Bundle extras) { return addExtras(extras); }
    public final BaseTransferAction withTransitionArgs(Bundle extras) { return addExtras(extras); }
    public final BaseTransferAction setTransition(Bundle extras) { return addExtras(extras); }
    public final BaseTransferAction setAnimation(Bundle extras) { return addExtras(extras); }
    public final BaseTransferAction setOriginBundle(Bundle extras) { return addExtras(extras); }
    public final BaseTransferAction setOptions(Bundle extras) { return addExtras(extras); }
    public final BaseTransferAction withOptions(Bundle extras) { return addExtras(extras); }
    public final BaseTransferAction withAnimationBundle(Bundle extras) { return addExtras(extras); }
    // Start forms the callers use: each sets its values, then navigates like dispatch().
    public final void start() { dispatch(); }
    /**
     * Each of these runs dispatch(), so a subclass override of dispatch applies to all of them.
     */
    public final void navigate() { dispatch(); }
    public final void open() { dispatch(); }
    public final void execute() { dispatch(); }
    public final void go() { dispatch(); }
    public final void b() { dispatch(); }
    public final void perform() { dispatch(); }
    public final void dispatchToAnnotatedMethod() { dispatch(); }
    /**
     * These go through launch(). They return the intent, and they leave the instance in the
     * finished state, where later builds start nothing.
     */
    public final Intent toIntent() { return launch(); }
    public final Intent getIntent() { return launch(); }
    /**
     * Replace extras, then dispatch; any bundle set earlier on the action is dropped.
     */
    public final void start(Bundle extras) { withExtras(extras).dispatch(); }
    public final void open(Bundle extras) { withExtras(extras).dispatch(); }
    public final void navigate(Bundle extras) { withExtras(extras).dispatch(); }
    public final void startWithExtras(Bundle extras) { withExtras(extras).dispatch(); }
    public final void dispatchWithExtras(Bundle extras) { withExtras(extras).dispatch(); }
    public final void startWithBundle(Bundle extras) { withExtras(extras).dispatch(); }
    public final void openWithExtras(Bundle extras) { withExtras(extras).dispatch(); }
    public final void launchWithExtras(Bundle extras) { withExtras(extras).dispatch(); }
    public final void openWithBundle(Bundle extras) { withExtras(extras).dispatch(); }
    public final void navigateWithExtras(Bundle extras) { withExtras(extras).dispatch(); }
    public final void execute(Bundle extras) { withExtras(extras).dispatch(); }
    public final void launch(Bundle extras) { withExtras(extras).dispatch(); }
    public final void startWith(Bundle extras) { withExtras(extras).dispatch(); }
    public final void navigateWithBundle(Bundle extras) { withExtras(extras).dispatch(); }
    /**
     * Store the code, then dispatch. A non-zero code with an Activity context starts the page for
     * a result.
     */
    public final void startForResult(int requestCode) { withRequestCode(requestCode).dispatch(); }
    public final void navigateForResult(int requestCode) { withRequestCode(requestCode).dispatch(); }
    public final void launchForResult(int requestCode) { withRequestCode(requestCode).dispatch(); }
    public final void openForResult(int requestCode) { withRequestCode(requestCode).dispatch(); }
    public final void dispatchForResult(int requestCode) { withRequestCode(requestCode).dispatch(); }
    public final void launch(int requestCode) { withRequestCode(requestCode).dispatch(); }
    public final void openWithCode(int requestCode) { withRequestCode(requestCode).dispatch(); }
    public final void start(int requestCode) { withRequestCode(requestCode).dispatch(); }
    public final void navigate(int requestCode) { withRequestCode(requestCode).dispatch(); }
    /**
     * Dispatch, then, when the flag is true, log and clear the push path.
     */
    public final void execute(boolean report) { reportAndDispatch(report); }
    public final void open(boolean report) { reportAndDispatch(report); }
    public final void startAsPush(boolean report) { reportAndDispatch(report); }
    public final void openWithFlag(boolean report) { reportAndDispatch(report); }
    public final void dispatch(boolean report) { reportAndDispatch(report); }
    /**
     * Append the text to params, then dispatch. Empty text, or text that params already ends with,
     * is not added again.
     */
    public final void startWithFloor(String params) { appendParam(params).dispatch(); }
    public final void startWithTracking(String params) { appendParam(params).dispatch(); }
    public final void startWithLog(String params) { appendParam(params).dispatch(); }
    public final void openWithTrace(String params) { appendParam(params).dispatch(); }
    public final void openWithTrack(String params) { appendParam(params).dispatch(); }
    public final void openWithTrackInfo(String params) { appendParam(params).dispatch(); }
    public final void startWithTrace(String params) { appendParam(params).dispatch(); }
    public final void startWith(String params) { appendParam(params).dispatch(); }
    public final void putExtra(String params) { appendParam(params).dispatch(); }
    public final void openWithParam(String params) { appendParam(params).dispatch(); }
    public final void withTrackPath(String params) { appendParam(params).dispatch(); }
    public final void execute(String params) { appendParam(params).dispatch(); }
    public final void startWithFlag(String params) { appendParam(params).dispatch(); }
    public final void open(String params) { appendParam(params).dispatch(); }
    public final void launchWithTrackInfo(String params) { appendParam(params).dispatch(); }
    /**
     * These go through the deprecated setParamsAndExtra, which replaces params instead of
     * appending, then builds at once.
     */
    public final void startWithLoggers(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void startWithTrack(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void start(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void open(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void addParam(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void launch(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void attachLogger(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void withLogger(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void track(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void navigateWithTrack(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void openWithTrack(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void setTrack(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void dispatchWithTrack(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void dispatchWith(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void openWithTitles(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void startWith(String params, String extra) { setParamsAndExtra(params, extra); }
    public final void navigate(String params, String extra) { setParamsAndExtra(params, extra); }
    /**
     * Store the code and replace extras, then build at once.
     */
    public final void startForResult(int requestCode, Bundle extras) { setRequestCodeAndExtras(requestCode, extras); }
    public final void navigateForResult(int requestCode, Bundle extras) { setRequestCodeAndExtras(requestCode, extras); }
    public final void navigateForResultWithExtras(int requestCode, Bundle extras) { setRequestCodeAndExtras(requestCode, extras); }
    public final void startWithExtras(int requestCode, Bundle extras) { setRequestCodeAndExtras(requestCode, extras); }
    public final void start(int requestCode, Bundle extras) { setRequestCodeAndExtras(requestCode, extras); }
    public final void navigate(int requestCode, Bundle extras) { setRequestCodeAndExtras(requestCode, extras); }
    public final void execute(int requestCode, Bundle extras) { setRequestCodeAndExtras(requestCode, extras); }
    public final void withRequestCode(int requestCode, Bundle extras) { setRequestCodeAndExtras(requestCode, extras); }
    public final void launchForResult(int requestCode, Bundle extras) { setRequestCodeAndExtras(requestCode, extras); }
    /**
     * Replace extras and set extra, then build at once.
     */
    public final void navigate(Bundle extras, String extra) { setExtrasAndExtra(extras, extra); }
    /**
     * Override subject and page id, then build; the request code is left as it is.
     */
    public final void startWithPage(String subjectId, int pageId) { setSubjectAndPageId(subjectId, pageId); }
    public final void startForResult(String subjectId, int pageId) { setSubjectAndPageId(subjectId, pageId); }
    public final void navigateForResult(String subjectId, int pageId) { setSubjectAndPageId(subjectId, pageId); }
    public final void launchWithPageId(String subjectId, int pageId) { setSubjectAndPageId(subjectId, pageId); }
    public final void startFromPage(String subjectId, int pageId) { setSubjectAndPageId(subjectId, pageId); }
    /**
     * Replace params and override subject and page id, then build; the request code is left as it
     * is.
     */
    public final void openWithTrace(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void navigateWithTracking(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void start(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void startWithParams(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void startWithFloor(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void startWithStatistics(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void openWithTracking(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void startForResult(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void open(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void openProduct(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void startWithTrack(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void startWithTrace(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void startWithLogParams(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void withTrack(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void navigate(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void launchWithTrack(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    public final void navigateFrom(String params, String subjectId, int pageId) { setParamsSubjectAndPageId(params, subjectId, pageId); }
    /**
     * Set all four fields, replacing params and extra, then build.
     */
    public final void navigateWithTrack(String params, String extra, String subjectId, int pageId) { setAllFields(params, extra, subjectId, pageId); }
    public final void openWithStat(String params, String extra, String subjectId, int pageId) { setAllFields(params, extra, subjectId, pageId); }
    public final void open(String params, String extra, String subjectId, int pageId) { setAllFields(params, extra, subjectId, pageId); }
    public final void startWithTrace(String params, String extra, String subjectId, int pageId) { setAllFields(params, extra, subjectId, pageId); }

    /** Adds value to the tracking params, "#"-separated; an empty value or one already last is skipped. */
    public final BaseTransferAction appendParam(String value) {
        // Empty params take value as it is, even an empty one. Otherwise "a=1" plus "b=2" gives
        // "a=1#b=2", and plus "#b=2" gives the same result. Adding "b=2" again is skipped. The end
        // test is textual, so "ab=2" also blocks "b=2".
        if (TextUtils.isEmpty(params)) {
            params = value;
        } else if (!TextUtils.isEmpty(value) && !params.endsWith(value)) {
            params = params + (value.startsWith("#") ? "" : "#") + value;
        }
        return this;
    }

    /** Merges extras into those already set, rather than replacing them. */
    public final BaseTransferAction addExtras(Bundle more) {
        // With no extras yet, the given bundle itself is kept, not copied. Otherwise putAll lets
        // its keys overwrite same-named ones, and a null bundle changes nothing.
        if (extras == null) {
            extras = more;
        } else if (more != null) {
            extras.putAll(more);
        }
        return this;
    }}
