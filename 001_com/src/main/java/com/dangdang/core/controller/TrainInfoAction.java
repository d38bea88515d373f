/*
 * Parses the query in dataKey. When it parses, the action logs a traininfo-style summary of three
 * fields and passes the whole map on under data. isHandledLocally is overridden to return true,
 * and a null map gives a null result.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class TrainInfoAction extends BaseTransferAction {
    final PagerTransferAction pagerAction;

    /**
     * The argument order differs from the sibling actions: the fourth argument is the String
     * stored in dataKey, and the fifth is the Context used for logging.
     */
    TrainInfoAction(PagerTransferAction pagerAction, Context context2, String context2url, String context, Context _context2) {
        super(context2, context2url);
        this.pagerAction = pagerAction;
        dataKey = context;
        this.context2 = _context2;
    }

    public static ChangeQuickRedirect redirect;

    @Override
    public final boolean isHandledLocally() {
        return true;
    }

    @Override
    public final Bundle buildBundle(String url, String action, int page, String source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, action, page, source}, this, redirect, false, 28069, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // The cast requires parseParams to return a HashMap at runtime; any other Map type would
        // throw ClassCastException.
        HashMap<String, String> infoMap = (HashMap<String, String>) SchemeUrlUtils.parseParams(dataKey);
        if (infoMap != null) {
            String info = "traininfo://shopid=" + infoMap.get("shopid") + "#pagesource=" + infoMap.get("pagesource") + "#pageid=" + infoMap.get("pageid");
            // Key and source are logged as empty strings, and url and action are not passed.
            AppLogger.logEvent(context2, page, 7207, "", "", 0, info);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", infoMap);
            return bundle;
        }
        return null;
    }

    final String dataKey;
    final Context context2;
}
