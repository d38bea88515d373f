/*
 * Reads a payment-result link held in targetUrl and passes its order ids and order type to the
 * result page. buildBundle splits the text by hand rather than with a query parser, and any
 * parsing failure yields null. isHandledLocally reports true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class PayResultTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    PayResultTransferAction(PagerTransferAction activity, Context context, String url, String targetUrl) {
        super(context, url);
        this.action = activity;
        this.targetUrl = targetUrl;
    }

    final PagerTransferAction action;
    final String targetUrl;

    @Override
    public final Bundle buildBundle(String lastPageId, String categoryName, int subjectId, String closeExtra) {
        // A supported Robust redirect returns its Bundle before the link is split.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastPageId, categoryName, subjectId, closeExtra}, this,
                changeQuickRedirect, false, 28075,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        // Any exception, such as an index past the end when the scheme or '=' is missing, is
        // caught and leads to the final return null.
        try {
            String[] uls = this.targetUrl.split(";&");
            String orderType = "";
            if (uls.length >= 2) {
                String[] ordertypes = (uls[1]).split("=");
                if (ordertypes.length >= 2) {
                    orderType = ordertypes[1];
                }
            }
            // the order id is the first comma-separated field of each ';'-separated entry
            String[] pageIds = uls[0].split("newddpayresult://")[1].split("=")[1].split(";");
            // In the example, the text after the scheme and the first '=' is "111,a;222,b", which
            // gives the ids 111 and 222.
            List<String> pIds = new ArrayList<>();
            for (int index = 0; index < pageIds.length; index++) {
                pIds.add(pageIds[index].split(",")[0]);
            }

            String orderInfo = "";
            // The ids are joined with commas, so the example's orderInfo is "111,222".
            for (int i = 0; i < pIds.size(); i++) {
                if (!StringUtils.isEmpty(orderInfo)) {
                    orderInfo += ",";
                }

                orderInfo += pIds.get(i);

            }
            Bundle bundle = new Bundle();
            bundle.putString("orderInfo", orderInfo);
            bundle.putString("orderType", orderType);

            return bundle;
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }

}
