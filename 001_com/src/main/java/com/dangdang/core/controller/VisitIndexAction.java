/*
 * Builds the launch Bundle for a web view that shows the affiliate visit index page, whose fixed
 * path ends in "30d". buildBundle first gives an installed patch the chance to answer. Otherwise
 * it logs the event with actionName and uses a URL from the static UrlBuilder patch point or
 * builds one. The host is chosen by debug mode and the domain flag, with UrlBuilder's common
 * parameters added. The Bundle carries that URL, the inherited url and a shown title.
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

public final class VisitIndexAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;

     /**
      * context1 is kept for logging and URL building in buildBundle; baseContext only reaches the
      * superclass.
      */
     VisitIndexAction(PagerTransferAction transferaction, Context baseContext, String url,
                      Context context1, String actionName) {
        super(baseContext, url);
        this.transferAction = transferaction;
        context = context1;
        this.actionName = actionName;
    }

    @Override
    public final Bundle buildBundle(String pageName, String title, int pageId, String mta_id) {
        // With a patch installed, its Bundle is returned and the log and URL build are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageName, title, pageId, mta_id}, this, patchRedirect, false, 27970, new Class[] { String.class, String.class, int.class, String.class }, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        AppLogger.logEvent(context, pageId,
                7303, actionName, mta_id, 0, pageName, title);
        Bundle bundle = new Bundle();
        // The static UrlBuilder patch point can provide the visit URL, bypassing host selection.
        PatchProxyResult urlResult = PatchProxy.proxy(new Object[]{context}, null, UrlBuilder.changeQuickRedirect, true, 38742, new Class[] { Context.class }, String.class);
        String visitUrl;
        if (urlResult.isSupported) {
            visitUrl = (String) urlResult.result;
        } else {
            StringBuffer buffer = new StringBuffer(288);
            // host depends on the configured environment in debug builds
            if (!AppConfig.isDebug(context)) {
                buffer.append("http://affiliate.shop.example/visit/index/30d?");
            } else {
                String env = AppPreferences.getDomainFlag(context);
                // Only "1" gives the test host; "0", "4" and any other flag give production. A
                // null flag would throw NullPointerException in this switch.
                switch (env) {
                    case "0":
                        buffer.append("http://affiliate.shop.example/visit/index/30d?");
                        break;
                    case "1":
                        buffer.append("http://affiliate-test.shop.example/visit/index/30d?");
                        break;
                    case "4":
                        buffer.append("http://affiliate.shop.example/visit/index/30d?");
                        break;
                    default:
                        buffer.append("http://affiliate.shop.example/visit/index/30d?");
                        break;
                }
            }
            // The return is discarded; the URL is read from buffer on the next line.
            UrlBuilder.appendCommonParams(buffer, context, true);
            visitUrl = buffer.toString();
        }
        bundle.putString("url", visitUrl);
        bundle.putString("action_webview", url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }

    /**
     * Always true.
     */
    @Override
    public final boolean isHandledLocally() {
        return true;
    }

    /**
     * Final fields assigned by the constructor and read only by buildBundle.
     */
    final Context context;
    final String actionName;
}
