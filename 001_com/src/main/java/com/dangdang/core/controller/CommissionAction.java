/*
 * Builds the launch Bundle for a web view that shows the affiliate commission page. A Robust patch
 * can replace buildBundle outright. Otherwise the method logs the event with the stored action
 * name and then uses a URL from the static UrlBuilder patch point or builds one itself. The host
 * depends on debug mode and the domain flag, and UrlBuilder adds the common parameters. The Bundle
 * carries that URL, the inherited url and a shown title.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommissionAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;

     /**
      * Both context and actionName are kept for buildBundle; only baseContext and url go to the
      * superclass.
      */
     CommissionAction(PagerTransferAction transferaction, Context baseContext, String url,
                      Context context, String actionName) {
        super(baseContext, url);
        this.transferAction = transferaction;
        this.context = context;
        this.actionName = actionName;
    }

    @Override
    public final Bundle buildBundle(String pageName, String title, int pageId, String mta_id) {
        // If a patch handles this call, its Bundle is returned and nothing below runs, including
        // the log.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageName, title, pageId, mta_id}, this, patchRedirect, false, 27969, new Class[] { String.class, String.class, int.class, String.class }, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        AppLogger.logEvent(context, pageId,
                7304, actionName, mta_id, 0, pageName, title);
        Bundle bundle = new Bundle();
        // A patch on UrlBuilder's static redirect may return the finished commission URL,
        // bypassing the host choice.
        PatchProxyResult urlResult = PatchProxy.proxy(new Object[]{context}, null, UrlBuilder.changeQuickRedirect, true, 38741, new Class[] { Context.class }, String.class);
        String commissionUrl;
        if (urlResult.isSupported) {
            commissionUrl = (String) urlResult.result;
        } else {
            StringBuffer buffer = new StringBuffer(288);
            // host depends on the configured environment in debug builds
            if (!AppConfig.isDebug(context)) {
                buffer.append("http://affiliate.shop.example/commission/index?");
            } else {
                String env = AppPreferences.getDomainFlag(context);
                // Only "1" leads to the test host; "0", "4" and the default all append the
                // production host. A null flag would make this switch throw NullPointerException.
                switch (env) {
                    case "0":
                        buffer.append("http://affiliate.shop.example/commission/index?");
                        break;
                    case "1":
                        buffer.append("http://affiliate-test.shop.example/commission/index?");
                        break;
                    case "4":
                        buffer.append("http://affiliate.shop.example/commission/index?");
                        break;
                    default:
                        buffer.append("http://affiliate.shop.example/commission/index?");
                        break;
                }
            }
            // The returned value is not kept; buffer.toString() below reads the appended result.
            UrlBuilder.appendCommonParams(buffer, context, true);
            commissionUrl = buffer.toString();
        }
        bundle.putString("url", commissionUrl);
        bundle.putString("action_webview", url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }

    /**
     * Always reports true, without consulting the patch proxy.
     */
    @Override
    public final boolean isHandledLocally() {
        return true;
    }

    /**
     * Final fields set once in the constructor and read only by buildBundle.
     */
    final Context context;
    final String actionName;
}
