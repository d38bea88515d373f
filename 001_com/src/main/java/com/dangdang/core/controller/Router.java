/*
 * Singleton that turns a route URL into a Route. route normalizes the text, maps order pages to
 * old-prefixed routes when the new order flow is off, and passes the URL through each UrlResolver
 * in registration order, each getting the previous one's output. dispatch then invokes by
 * reflection the PagerTransferAction methods whose RouteMapping prefixes match. When dispatch
 * finds nothing, route returns a NullActionRoute instead of null, so the caller can still call
 * start on it.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Router {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily in getInstance, which is synchronized on the class so concurrent first calls
     * share one Router.
     */
    private static Router instance;
    private static String TAG = "com.dangdang.core.controller.nj";
    /**
     * Its RouteMapping-annotated methods form the route table that dispatch scans.
     */
    private PagerTransferAction transferAction = PagerTransferAction.getInstance();
    /**
     * Order matters because each resolver sees the previous one's output; ReadingPlanRewriter,
     * first, sees the URL before any rewrite.
     */
    private List<UrlResolver> handlers = new ArrayList();

    public static synchronized Router getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23974, new Class[0], Router.class);
        if (proxy.isSupported) {
            return (Router) proxy.result;
        }
        if (instance == null) {
            instance = new Router();
        }
        return instance;
    }

    /**
     * The resolver list is fixed here, and a new rewriter's position decides which rewrites it
     * sees.
     */
    private Router() {
        this.handlers.add(new ReadingPlanRewriter());
        this.handlers.add(new NewPintuanRewriter());
        this.handlers.add(new ShopUrlHandler());
        this.handlers.add(new ReviewDetailUrlResolver());
        this.handlers.add(new OrderCommentUrlHandler());
        this.handlers.add(new CouponUrlRewriter());
        this.handlers.add(new CouponUrlRewriteImpl());
        this.handlers.add(new SearchSchemeRewriter());
        this.handlers.add(new CashCouponUrlRewriter());
        this.handlers.add(new ServiceCenterRewriter());
        this.handlers.add(new MyPointsUrlHandler());
        this.handlers.add(new MessageCenterUrlResolver());
        this.handlers.add(new SearchSchemeRewriter2());
        this.handlers.add(new OrderDetailUrlHandler());
        this.handlers.add(new ExpressUrlResolver());
        this.handlers.add(new LoginUrlRewriter());
        this.handlers.add(new ActiveMoneyUrlFixer());
    }

    public final Route route(Context context, String url) {
        String normalizedUrl;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 23975, new Class[]{Context.class, String.class}, Route.class);
        if (proxy.isSupported) {
            return (Route) proxy.result;
        }
        if (!TextUtils.isEmpty(url)) {
            normalizedUrl = url.trim().replace("\n", "").replace("：", ":");
            if (!normalizedUrl.contains("caid") && !normalizedUrl.contains("imgshare") && !normalizedUrl.contains("guanbookbang") && !normalizedUrl.contains("guanchildrenbang") && !normalizedUrl.startsWith("ddreader") && !normalizedUrl.startsWith("directebook") && !normalizedUrl.contains("xiaodangjia") && !normalizedUrl.startsWith("ddshopping") && !normalizedUrl.startsWith("ddking") && !normalizedUrl.contains("lotterytool")) {
                normalizedUrl = normalizedUrl.toLowerCase();
            }
            // Without the new order flow, order pages go to their legacy routes
            if (!KvStore.getInstance().getBoolean("is_new_order")) {
                if (normalizedUrl.startsWith("myorder")) {
                    normalizedUrl = normalizedUrl.replace("myorder", "oldmyorder");
                } else if (normalizedUrl.startsWith("payorder")) {
                    normalizedUrl = normalizedUrl.replace("payorder", "oldpayorder");
                } else if (normalizedUrl.startsWith("revieworder")) {
                    normalizedUrl = normalizedUrl.replace("revieworder", "oldrevieworder");
                } else if (normalizedUrl.startsWith("deliverorder")) {
                    normalizedUrl = normalizedUrl.replace("deliverorder", "olddeliverorder");
                } else if (normalizedUrl.startsWith("confirmorder")) {
                    normalizedUrl = normalizedUrl.replace("confirmorder", "oldconfirmorder");
                }
            }
            List<UrlResolver> list = this.handlers;
            if (list != null) {
                for (UrlResolver urlResolver : list) {
                    normalizedUrl = urlResolver.resolveUrl(context, normalizedUrl);
                }
            }
        } else {
            // Empty or null URLs skip normalization and resolvers; dispatch returns null for them,
            // which yields a NullActionRoute.
            normalizedUrl = url;
        }
        Route route = (Route) dispatch(context, normalizedUrl);
        return route == null ? new NullActionRoute(this, context, "action-null") : route;
    }

    /**
     * Returns what the matching mapped method returned. It returns null when the URL is empty, is
     * an http URL, or matches no prefix; a mapped method that throws has its stack trace printed
     * and the next prefix is tried.
     */
    public final Object dispatch(Context context, String url) {
        Object routeResult = null;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 23976, new Class[]{Context.class, String.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        String replace = url;
        if (!TextUtils.isEmpty(url)) {
            replace = (url.equals("faxian") || url.equals("faxian://")) ? url.replace("faxian", "ddfaxian") : url;
            // http URLs are refused with an error log and null, so only the route part may be
            // passed in.
            if (!URLUtil.isHttpUrl(replace)) {
                replace.startsWith("dangdang://");
                Method[] declaredMethods = this.transferAction.getClass().getDeclaredMethods();
                Object invokeResult = null;
                // Invoke the PagerTransferAction methods whose route mapping matches the URL prefix
                for (Method method : declaredMethods) {
                    Annotation annotation = method.getAnnotation(RouteMapping.class);
                    if (annotation != null) {
                        RouteMapping routeMapping = (RouteMapping) annotation;
                        String target = replace;
                        if (URLUtil.isHttpUrl(replace)) {
                            for (String prefix : routeMapping.value()) {
                                int indexOf = replace.indexOf(prefix);
                                if (indexOf != -1) {
                                    target = replace.substring(indexOf);
                                    break;
                                }
                            }
                        }
                        // break leaves only this method's prefix loop; later annotated methods can
                        // also match and overwrite invokeResult, so the last successful call wins, and
                        // getDeclaredMethods order is unspecified.
                        for (String prefix : routeMapping.value()) {
                            if (target.startsWith(prefix)) {
                                // Lets mapped methods be called even when they are private.
                                method.setAccessible(true);
                                try {
                                    invokeResult = method.invoke(this.transferAction, context, replace);
                                    break;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                routeResult = invokeResult;
            } else {
                DebugLog.error(TAG, "请将字典前的url截取后跳转 " + this.transferAction.getClass().getSimpleName());
                return null;
            }
        }
        if (routeResult == null) {
            DebugLog.error(TAG, " no [" + replace + "] Annotations in class " + this.transferAction.getClass().getSimpleName());
        }
        return routeResult;
    }
}
