package com.dangdang.buy2.home.helper;

import android.content.Context;

import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Base for home trackers that log events under the context's page id.
 */
public abstract class HomePageTracker {

    public static ChangeQuickRedirect redirect;
    private Context context;
    // Used when the context does not provide its own page id.
    private int pageId = 2002;
    // Sent as the params field of each event once the page data is known.
    private String pageInfo = "";

    public HomePageTracker(Context context) {
        this.context = context;
        if (context instanceof PageIdProvider) {
            this.pageId = ((PageIdProvider) context).getPageID();
        }
    }

    public final void trackEvent(int i, String str) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), str}, this, redirect, false, 14094, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            // The label is sent empty; the params carry the page info.
            trackEvent(i, "", pageInfo, str);
        }
    }

    public final void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo == null ? "" : pageInfo;
    }

    private void trackEvent(int eventId, String label, String params, String content) {
        if (!PatchProxy.proxy(new Object[]{new Integer(eventId), label, params, content}, this, redirect, false, 14095, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppLogger.logEvent(this.context, this.pageId, eventId, label, params, 0, content);
        }
    }
}
