/*
 * Base holder for tab rows. If the construction context implements PageIdProvider, it captures a
 * page id from it, then logs events with that page id, the fixed id 6403 and a caller-supplied
 * key.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseTabVH extends BaseHomeVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 when the context is not a PageIdProvider, and events are then logged with page id 0.
     */
    protected int pageId;

    public BaseTabVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        Context c = context;
        if (c instanceof PageIdProvider) {
            pageId = ((PageIdProvider) context).getPageID();
        }
    }

    public final void reportPageEvent(String key) {
        if (PatchProxy.proxy(new Object[]{new Integer(6403), key}, this, changeQuickRedirect, false, 14578, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEvent(getContext2(), pageId, 6403, key);
    }
}
