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

/**
 * Rewrites a route URL through a fixed chain of resolvers, then maps it to a Route through
 * RouteMapping annotations on PagerTransferAction.
 */
public class Router {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Router instance;
    private static String TAG = "com.dangdang.core.controller.nj";
    private PagerTransferAction transferAction = PagerTransferAction.getInstance();
    private List<UrlResolver> handlers = new ArrayList();

    /**
     * Lazily created singleton; synchronized so concurrent first calls build only one instance.
     */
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
     * Order matters: each resolver receives the previous one's output, so moving an entry changes
     * which rewrites see which URL.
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

    public final Route route(Context context, String str) {
        String str2;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, this, changeQuickRedirect, false, 23975, new Class[]{Context.class, String.class}, Route.class);
        if (proxy.isSupported) {
            return (Route) proxy.result;
        }
        // Null or empty input skips all normalization and resolvers; dispatch then returns null,
        // which yields a NullActionRoute.
        if (!TextUtils.isEmpty(str)) {
            str2 = str.trim().replace("\n", "").replace("：", ":");
            // URLs containing any of these markers keep their case. All others are lowercased
            // here, before the prefix checks and resolvers below, so those only ever see
            // lowercase.
            if (!str2.contains("caid") && !str2.contains("imgshare") && !str2.contains("guanbookbang") && !str2.contains("guanchildrenbang") && !str2.startsWith("ddreader") && !str2.startsWith("directebook") && !str2.contains("xiaodangjia") && !str2.startsWith("ddshopping") && !str2.startsWith("ddking") && !str2.contains("lotterytool")) {
                str2 = str2.toLowerCase();
            }
            // Without the new order flow, order pages go to their legacy routes
            if (!KvStore.getInstance().getBoolean("is_new_order")) {
                if (str2.startsWith("myorder")) {
                    str2 = str2.replace("myorder", "oldmyorder");
                } else if (str2.startsWith("payorder")) {
                    str2 = str2.replace("payorder", "oldpayorder");
                } else if (str2.startsWith("revieworder")) {
                    str2 = str2.replace("revieworder", "oldrevieworder");
                } else if (str2.startsWith("deliverorder")) {
                    str2 = str2.replace("deliverorder", "olddeliverorder");
                } else if (str2.startsWith("confirmorder")) {
                    str2 = str2.replace("confirmorder", "oldconfirmorder");
                }
            }
            List<UrlResolver> list = this.handlers;
            if (list != null) {
                // Resolvers run for every routed URL, including any side effects they trigger.
                for (UrlResolver urlResolver : list) {
                    str2 = urlResolver.resolveUrl(context, str2);
                }
            }
        } else {
            str2 = str;
        }
        Route route = (Route) dispatch(context, str2);
        // Never returns null; a NullActionRoute carries the "action-null" sentinel, so start() on
        // it only logs.
        return route == null ? new NullActionRoute(this, context, "action-null") : route;
    }

    /**
     * Returns null for empty input, http URLs, or when no mapped prefix matches.
     */
    public final Object dispatch(Context context, String str) {
        Object obj = null;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, this, changeQuickRedirect, false, 23976, new Class[]{Context.class, String.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        String replace = str;
        if (!TextUtils.isEmpty(str)) {
            replace = (str.equals("faxian") || str.equals("faxian://")) ? str.replace("faxian", "ddfaxian") : str;
            if (!URLUtil.isHttpUrl(replace)) {
                replace.startsWith("dangdang://");
                Method[] declaredMethods = this.transferAction.getClass().getDeclaredMethods();
                Object obj2 = null;
                // Invoke the PagerTransferAction methods whose route mapping matches the URL prefix
                for (Method method : declaredMethods) {
                    Annotation annotation = method.getAnnotation(RouteMapping.class);
                    if (annotation != null) {
                        RouteMapping routeMapping = (RouteMapping) annotation;
                        String target = replace;
                        if (URLUtil.isHttpUrl(replace)) {
                            for (String str2 : routeMapping.value()) {
                                int indexOf = replace.indexOf(str2);
                                if (indexOf != -1) {
                                    target = replace.substring(indexOf);
                                    break;
                                }
                            }
                        }
                        // break leaves only this method's prefix loop; later annotated methods can
                        // also match and overwrite obj2, so the last successful call wins, and
                        // getDeclaredMethods order is unspecified.
                        for (String str3 : routeMapping.value()) {
                            if (target.startsWith(str3)) {
                                method.setAccessible(true);
                                try {
                                    // The mapped method receives the full URL, not just the
                                    // matched prefix.
                                    obj2 = method.invoke(this.transferAction, context, replace);
                                    break;
                                } catch (Exception e) {
                                    // A failed call is logged and the next prefix of the same
                                    // method is tried.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                obj = obj2;
            } else {
                DebugLog.error(TAG, "请将字典前的url截取后跳转 " + this.transferAction.getClass().getSimpleName());
                return null;
            }
        }
        if (obj == null) {
            DebugLog.error(TAG, " no [" + replace + "] Annotations in class " + this.transferAction.getClass().getSimpleName());
        }
        return obj;
    }
}
