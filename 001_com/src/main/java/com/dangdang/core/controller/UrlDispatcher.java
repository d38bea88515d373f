/*
 * Turns a routing url into a navigation action. resolveAction normalizes the text and passes it
 * through an ordered list of UrlResolver rewriters. dispatchToAnnotatedMethod then searches the
 * declared methods of PagerTransferAction for a RouteMapping value the url starts with, and
 * invokes the match with the context and url. When nothing matches, a FallbackAction with the
 * marker url action-null is returned, so callers always get an action. One shared instance holds
 * the resolver list, built once.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据URL跳转到相应的界面
 *
 */
public class UrlDispatcher {
    public static ChangeQuickRedirect quickRedirect;

    private static String TAG = "com.dangdang.core.controller.ki";


    private static UrlDispatcher instance;

    /**
     * Object whose declared methods carry RouteMapping annotations; matched methods are invoked on
     * it.
     */
    private PagerTransferAction pagerTransferAction;

    /**
     * Applied in list order, each resolver receiving the previous one's output.
     */
    private List<UrlResolver> actionHandlers;

    /**
     * @return instance of UrlDispatcher
     */
    public static synchronized UrlDispatcher getInstance() {
        // Synchronized lazy creation, so concurrent first calls still build a single instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 28208, new Class[0], UrlDispatcher.class);
        if (result.isSupported) {
            return (UrlDispatcher) result.result;
        } else if (instance == null) {
            instance = new UrlDispatcher();
        }
        return instance;
    }

    /**
     * 构造函数
     */
    private UrlDispatcher() {
        pagerTransferAction = PagerTransferAction.getInstance();
        actionHandlers = new ArrayList<UrlResolver>();
        // Order matters: ReadingPlanRedirect sees the url before the other resolvers change it,
        // and each later resolver sees the earlier ones' output.
        actionHandlers.add(new ReadingPlanRedirect());
        actionHandlers.add(new PintuanListRedirect());
        actionHandlers.add(new ShopUrlRewriter());
        actionHandlers.add(new CommentDetailUrlRewriter());
        actionHandlers.add(new OrderCommentUrlRewriter());
        actionHandlers.add(new CouponUrlRewriter());
        actionHandlers.add(new PayCenterUrlRewriter());
        actionHandlers.add(new SearchSchemeRewriter());
        actionHandlers.add(new CashCouponUrlRewriter());
        actionHandlers.add(new ServiceCenterRedirect());
        actionHandlers.add(new PointsUrlRewriter());
        actionHandlers.add(new MessageCenterUrlRewriter());
        actionHandlers.add(new MasterSearchUrlRewriter());
        actionHandlers.add(new OrderDetailUrlRewriter());
        actionHandlers.add(new FeedbackUrlResolver());
        actionHandlers.add(new LoginUrlRewriter());
        actionHandlers.add(new CheckoutUrlResolver());
        actionHandlers.add(new CheckoutUrlRewriter());
        actionHandlers.add(new CommentVideoUrlRewriter());
    }

    /**
     * 跳转到相应的界面
     *
     * @param context
     * @param url
     * @return BaseTransferAction
     */
    public final BaseTransferAction resolveAction(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, quickRedirect, false, 28209, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (result.isSupported) {
            return (BaseTransferAction) result.result;
        }
        BaseTransferAction action;
        if (!TextUtils.isEmpty(url)) {
            // Trims surrounding spaces and removes newlines. The escaped character on the next
            // line is replaced by an ASCII ':' before any prefix test.
            url = url.trim().replace("\n", "");
            url = url.replace("\uff1a", ":");
            if (!url.contains("caid") && !url.contains("imgshare") && !url.contains("guanbookbang") && !url.contains("guanchildrenbang")
                    && !url.startsWith("ddreader") && !url.startsWith("directebook") && !url.contains("xiaodangjia") && !url.startsWith("ddshopping")
                    && !url.startsWith("ddking") && !url.contains("lotterytool")) {
                url = url.toLowerCase();
            }

            if (!KvStore.getInstance().getBoolean("is_new_order")) {
                if (url.startsWith("myorder")) {
                    url = url.replace("myorder", "oldmyorder");
                } else if (url.startsWith("payorder")) {
                    url = url.replace("payorder", "oldpayorder");
                } else if (url.startsWith("revieworder")) {
                    url = url.replace("revieworder", "oldrevieworder");
                } else if (url.startsWith("deliverorder")) {
                    url = url.replace("deliverorder", "olddeliverorder");
                } else if (url.startsWith("confirmorder")) {
                    url = url.replace("confirmorder", "oldconfirmorder");
                }
            }

            // An empty url skips all of this and goes straight to dispatch, which returns null and
            // so yields the fallback action.
            if (actionHandlers != null) {
                // url重定向处理
                for (UrlResolver resolver : actionHandlers) {
                    url = resolver.resolveUrl(context, url);
                }
            }
        }

        action = (BaseTransferAction) dispatchToAnnotatedMethod(context, url);
        if (action == null) {
            // The marker url makes the fallback's buildIntent log and return null, so an unmatched
            // url starts nothing.
            action = new FallbackAction(this, context, "action-null");
        }
        return action;
    }

    /**
     * 根据RouteMapping、URL跳转到指定界面
     *
     * @param context
     * @param url
     * @return action
     */
    public final Object dispatchToAnnotatedMethod(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, quickRedirect, false, 28210, new Class[]{Context.class, String.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object action = null;
        if (TextUtils.isEmpty(url)) {
            AppLogger.error(TAG, " no [" + url + "] Annotations in class " + pagerTransferAction.getClass().getSimpleName());
            return action;
        } else if (url.equals("faxian") || url.equals("faxian://")) {
            url = url.replace("faxian", "ddfaxian");
        }
        // http urls are rejected with an error log and null, so only scheme urls reach the method
        // search.
        if (URLUtil.isHttpUrl(url)) {
            AppLogger.error(TAG, "\u8bf7\u5c06\u5b57\u5178\u524d\u7684url\u622a\u53d6\u540e\u8df3\u8f6c " + pagerTransferAction.getClass().getSimpleName());
            return null;
        }
        if (url.startsWith("dangdang://")) {
        }
        // getDeclaredMethods excludes inherited methods and returns them in no set order. Only
        // methods declared on the runtime class of pagerTransferAction are candidates.
        Method[] methods = pagerTransferAction.getClass().getDeclaredMethods();
        for (Method method : methods) {
            RouteMapping mapping = method.getAnnotation(RouteMapping.class);
            if (mapping != null) {
                RouteMapping r = mapping;
                String tempUrl = url;
                if (URLUtil.isHttpUrl(tempUrl)) {
                    String[] vs = r.value();
                    for (String now : vs) {
                        int p = tempUrl.indexOf(now);
                        if (p != -1) {
                            tempUrl = tempUrl.substring(p);
                            break;
                        }
                    }
                }
                for (String item : r.value()) {
                    if (tempUrl.startsWith(item)) {

                        method.setAccessible(true);
                        try {
                            // Mapped methods are called with (Context, String) and receive the
                            // normalized url, not tempUrl. A call that throws is printed, and the
                            // next value of the same method is tried.
                            action = method.invoke(pagerTransferAction, context, url);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Only logged here; resolveAction then substitutes the fallback action.
        if (action == null) {
            AppLogger.error(TAG, " no [" + url + "] Annotations in class " + pagerTransferAction.getClass().getSimpleName());
        }
        return action;
    }

    // Other names the callers use for resolveAction; each resolves the url to its action.
    public final BaseTransferAction route(Context context, String url) { return resolveAction(context, url); }
    public final BaseTransferAction build(Context context, String url) { return resolveAction(context, url); }
    public final BaseTransferAction open(Context context, String url) { return resolveAction(context, url); }
    public final BaseTransferAction resolve(Context context, String url) { return resolveAction(context, url); }
    public final BaseTransferAction create(Context context, String url) { return resolveAction(context, url); }
    public final BaseTransferAction dispatch(Context context, String url) { return resolveAction(context, url); }
    public final BaseTransferAction newAnalyzeAction(Context context, String url) { return resolveAction(context, url); }
}
