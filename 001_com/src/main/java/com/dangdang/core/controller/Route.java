/*
 * Base for one navigation target. It holds the route URL, the calling Context and optional query
 * params, extra, page and subject ids, bundle and request code, and turns them into an
 * android.intent.action.DD_VIEW intent. buildIntent strips preview markers, folds a floor
 * parameter into the query params and merges subclass extras from createExtras into the bundle. It
 * adds source data for NormalActivity callers, then hands off to launchIntent, which cuts the URL
 * to its scheme under the client scheme and returns, starts, or starts the intent for a result.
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
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.KvStore;
import com.dangdang.utils.ActivityResolver;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class Route {
    private static String TAG = "com.dangdang.core.controller.nl";
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private String extra;
    /**
     * When true, launchIntent only checks that some activity resolves the intent and returns it
     * without starting anything.
     */
    private boolean intentOnly = false;
    /**
     * Extras for the launched activity. createExtras output is merged in, and the bundle is
     * created empty if it is still null at build time.
     */
    protected Bundle bundle;
    private int pageId = 0;
    private String queryParams;
    /**
     * A nonzero code with an Activity context makes launchIntent use startActivityForResult.
     */
    private int requestCode = 0;
    private String subjectId = "";
    protected String url;

    /**
     * A null return means no route-specific extras. Otherwise the result is merged into any caller
     * bundle by putAll, so its keys overwrite the caller's on a clash.
     */
    public abstract Bundle createExtras(String queryParams, String extra, int pageId, String subjectId);

    /**
     * Subclasses returning true make buildIntent send a logged-out user to login instead of the
     * target.
     */
    public boolean requiresLogin() {
        return false;
    }

    public final void markIntentOnly() {
        this.intentOnly = true;
    }

    public final int getPageId() {
        return this.pageId;
    }

    public final String getSubjectId() {
        return this.subjectId;
    }

    /**
     * Page and subject ids stay 0 and "" unless the context is a NormalActivity, whose ids are
     * copied.
     */
    Route(Context context, String str) {
        this.context = context;
        this.url = str;
        if (context instanceof NormalActivity) {
            NormalActivity normalActivity = (NormalActivity) context;
            this.pageId = normalActivity.getPageID();
            this.subjectId = normalActivity.getSubjectId();
        }
    }

    /**
     * Sets intentOnly before building, so the intent is returned, not started. The result is null
     * for "action-null", after a login redirect, or when no activity resolves it. The flag stays
     * set on this Route.
     */
    public final Intent getIntent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23977, new Class[0], Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        this.intentOnly = true;
        return buildIntent();
    }

    /**
     * Builds and launches the intent; the intent built is discarded.
     */
    public void start() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23978, new Class[0], Void.TYPE).isSupported) {
            buildIntent();
        }
    }

    @Deprecated
    public final void startTracked(boolean z) {
        start();
        if (z && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23981, new Class[0], Void.TYPE).isSupported) {
            DebugLog.logEvent(this.context, this.pageId, 0, this.url, 0, 0, AppPreferences.getPushPath(this.context) + "-" + this.url + ",");
            AppPreferences.setPushPath(this.context, "");
        }
    }

    /**
     * Each deprecated setter below stores its values and immediately builds and launches.
     */
    @Deprecated
    public final void startWithRequestCode(int i) {
        this.requestCode = i;
        buildIntent();
    }

    @Deprecated
    public final void setBundle(Bundle bundle) {
        this.bundle = bundle;
        buildIntent();
    }

    @Deprecated
    public final void setRequestCodeAndBundle(int i, Bundle bundle) {
        this.requestCode = i;
        this.bundle = bundle;
        buildIntent();
    }

    @Deprecated
    public final void setQueryParams(String str) {
        this.queryParams = str;
        buildIntent();
    }

    @Deprecated
    public final void setQueryParamsWithDefaultCode(String str) {
        // Code 100 means an Activity caller gets the result back through startActivityForResult.
        this.requestCode = 100;
        this.queryParams = str;
        buildIntent();
    }

    @Deprecated
    public final void setQueryParamsAndExtra(String str, String extra) {
        this.queryParams = str;
        this.extra = extra;
        buildIntent();
    }

    /**
     * The subject id comes first and the page id second, the reverse of setQueryParamsSubjectPage.
     */
    @Deprecated
    public final void setPageAndSubject(String str, int i) {
        this.pageId = i;
        this.subjectId = str;
        buildIntent();
    }

    @Deprecated
    public final void setBundleAndExtra(Bundle bundle, String str) {
        this.bundle = bundle;
        this.extra = str;
        buildIntent();
    }

    @Deprecated
    public final void setQueryParamsSubjectPage(String str, String subjectId, int i) {
        this.queryParams = str;
        this.pageId = i;
        this.subjectId = subjectId;
        buildIntent();
    }

    @Deprecated
    public final void setAllParams(String str, String extra, String subjectId, int i) {
        this.queryParams = str;
        this.extra = extra;
        this.pageId = i;
        this.subjectId = subjectId;
        buildIntent();
    }

    /**
     * Mutates url in place, removing preview markers here and cutting it to its scheme in
     * launchIntent, so building the same Route a second time sees the shortened URL.
     */
    private Intent buildIntent() {
        String str;
        boolean isPreview;
        boolean hadPreview;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23979, new Class[0], Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        if (this.url.equals("action-null")) {
            DebugLog.error(TAG, "没有找到该字典[" + this.url + "]");
            return null;
        }
        Intent intent = new Intent("android.intent.action.DD_VIEW");
        // The login check runs only for routes that require it. When it starts the login screen it
        // returns true, this method returns null and the target is not launched.
        if (!requiresLogin() || !redirectToLoginIfNeeded(this.context, this.url, intent)) {
            if (!TextUtils.isEmpty(this.url)) {
                if (this.url.contains("&preview=1") || this.url.contains("preview=1")) {
                    if (this.url.contains("&preview=1")) {
                        this.url = this.url.replace("&preview=1", "");
                    } else {
                        this.url = this.url.replace("preview=1", "");
                    }
                    hadPreview = true;
                } else {
                    hadPreview = false;
                }
                // Any URL containing "floor" adds its floor parameter to queryParams. If
                // parseParams yields floor 3, empty query params become "floor=3" and "a=1"
                // becomes "a=1#floor=3", since params are joined with #.
                if (this.url.contains("floor")) {
                    String floor = UrlUtils.parseParams(this.url).get("floor");
                    if (TextUtils.isEmpty(this.queryParams)) {
                        str = "floor=" + floor;
                    } else {
                        str = this.queryParams + "#floor=" + floor;
                    }
                    this.queryParams = str;
                }
                isPreview = hadPreview;
            } else {
                isPreview = false;
            }
            Bundle createExtras = createExtras(this.queryParams, this.extra, this.pageId, this.subjectId);
            if (createExtras != null) {
                if (this.bundle == null) {
                    this.bundle = createExtras;
                } else {
                    this.bundle.putAll(createExtras);
                }
            }
            if (this.bundle == null) {
                this.bundle = new Bundle();
            }
            // isPreview is always written, so receivers see false rather than a missing key.
            this.bundle.putBoolean("isPreview", isPreview);
            // Source data goes into the bundle only for NormalActivity callers. sourcepageid is
            // skipped for page id -1, and sourceid is skipped for a null or empty id.
            if (this.context instanceof NormalActivity) {
                int pageID = ((NormalActivity) this.context).getPageID();
                if (pageID != -1) {
                    this.bundle.putInt("sourcepageid", pageID);
                }
                String currentId = ((NormalActivity) this.context).getCurrentId();
                if (!(currentId == null || "".equals(currentId))) {
                    this.bundle.putString("sourceid", currentId);
                }
                if (this.url.indexOf("=") != -1 && this.url.length() > this.url.indexOf("=") + 1) {
                    String scheme = this.url.substring(0, this.url.indexOf(":")) + "://";
                    if (scheme.equals("search://")) {
                        this.bundle.putString("currentid", this.url.substring(this.url.indexOf("//") + 2).replace("&", "#"));
                    } else {
                        this.bundle.putString("currentid", scheme.substring(0, scheme.indexOf(":")) + "id=" + this.url.substring(this.url.indexOf("=") + 1).replace("&", "#"));
                    }
                }
                // For callers that are not NormalActivity, extra reaches the activity only through
                // createExtras.
                if (!TextUtils.isEmpty(this.extra)) {
                    this.bundle.putString("extra", this.extra);
                }
            }
            intent.putExtras(this.bundle);
            return launchIntent(intent, this.requestCode);
        }
        return null;
    }

    /**
     * Returns false for a null context or a logged-in user. Otherwise it reuses the caller's
     * intent to open the login page, with the original URL under ACTION and LOGIN_TRANSFER_FLAG
     * set to true, and returns true.
     */
    public static boolean redirectToLoginIfNeeded(Context context, String str, Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str, intent}, null, changeQuickRedirect, true, 23980, new Class[]{Context.class, String.class, Intent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (context == null || AppPreferences.isUserLoggedIn(context)) {
            return false;
        }
        Bundle bundle = new Bundle();
        // The one-click login page is chosen when the one_click_authentication value, default 100,
        // is in LoginUrlRewriter.oneloginTypes.
        if (LoginUrlRewriter.oneloginTypes.contains(Integer.valueOf(KvStore.getInstance().getInt("one_click_authentication", 100)))) {
            intent.setData(Uri.parse("dangdang://onelogin"));
        } else {
            intent.setData(Uri.parse("dangdang://login"));
        }
        bundle.putBoolean("LOGIN_TRANSFER_FLAG", true);
        bundle.putString("ACTION", str);
        intent.putExtras(bundle);
        // A non-Activity context has no task of its own, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start from it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    private Intent launchIntent(Intent intent, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent, new Integer(i)}, this, changeQuickRedirect, false, 23982, new Class[]{Intent.class, Integer.TYPE}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        int indexOf = this.url.indexOf("://");
        if (indexOf != -1) {
            this.url = this.url.substring(0, indexOf);
        }
        String clientScheme = AppConfig.getClientScheme(this.context);
        if (TextUtils.isEmpty(clientScheme)) {
            clientScheme = "dangdang://";
        }
        intent.setData(Uri.parse(clientScheme + this.url));
        // Intent-only mode returns null when no activity matches, so getIntent callers can test
        // for null.
        if (this.intentOnly) {
            if (ActivityResolver.getInstance().countIntentActivities(this.context, intent) == 0) {
                return null;
            }
            return intent;
        } else if (!(this.context instanceof Activity) || i == 0) {
            startIfResolvable(intent);
            return intent;
        } else {
            ((Activity) this.context).startActivityForResult(intent, i);
            return intent;
        }
    }

    /**
     * Starts only when the package manager resolves an activity, adding FLAG_ACTIVITY_NEW_TASK.
     * Otherwise it logs that no manifest filter matches the route, and it does nothing for a null
     * context.
     */
    private void startIfResolvable(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 23983, new Class[]{Intent.class}, Void.TYPE).isSupported && this.context != null) {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager != null && packageManager.resolveActivity(intent, 65536) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
            } else {
                DebugLog.error(TAG, " no " + this.url + " filter in androidManifest.xml ");
            }
        }
    }

    /**
     * These chainable setters only store values; nothing launches until start or getIntent. A
     * bundle set here still gets createExtras output merged in.
     */
    public final Route setBundleOnly(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public final Route setRequestCode(int i) {
        this.requestCode = i;
        return this;
    }

    public final Route withQueryParams(String str) {
        this.queryParams = str;
        return this;
    }

    public final Route withExtra(String str) {
        this.extra = str;
        return this;
    }

    public final Route withPageId(int i) {
        this.pageId = i;
        return this;
    }

    public final Route withSubjectId(String str) {
        this.subjectId = str;
        return this;
    }
}
