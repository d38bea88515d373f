/*
 * Logs an event when a bound item supplies a title; clicks do nothing. The page id is read once,
 * in the constructor, and stays 0 when the context is not a NormalActivity.
 */
package com.dangdang.business.vh.common.callback;

import android.content.Context;

import com.dangdang.business.vh.common.TitleProvider;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrackingVHCallback<T> implements VHCallback<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int pageId;
    private Context context;

    public TrackingVHCallback(Context context) {

        this.context = context;
        if (context instanceof NormalActivity) {
            pageId = ((NormalActivity) context).getPageID();
        }
    }

    @Override
    public final void onItemBind(DDCommonVH vh, int position, T model) {
        if (PatchProxy.proxy(new Object[]{vh, position, model}, this, changeQuickRedirect, false, 1575, new Class[]{DDCommonVH.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }

        // Models that do not implement TitleProvider are bound without logging. For those that do,
        // the title is logged with the constant 6403 and the page id captured at construction.
        if (model instanceof TitleProvider) {
            String title = ((TitleProvider) model).getTitle();
            DebugLog.logEventDetailed(context, pageId, 6403, "", "", 0, title);
        }
    }

    @Override
    public final void onItemClick(int position, T model) {

    }
}
