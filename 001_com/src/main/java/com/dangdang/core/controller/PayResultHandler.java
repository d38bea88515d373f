package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class PayResultHandler extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction outer;
    final String targetUrl;

    PayResultHandler(PagerTransferAction outer, Context context, String url, String targetUrl) {
        super(context, url);
        this.outer = outer;
        this.targetUrl = targetUrl;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        Object[] args = {source, sourceExtra, Integer.valueOf(i), extra};
        // Robust hot-fix hook; a supporting patch's Bundle is returned as is.
        PatchProxyResult proxy = PatchProxy.proxy(args, this, patchRedirect, false, 23873, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        try {
            String orderType = getOrderType();
            List<String> orderInfoList = getOrderInfoList();
            String orderInfo = "";
            for (int j = 0; j < orderInfoList.size(); j++) {
                // A comma is added only once orderInfo is non-empty, so ids [101, 102] become
                // '101,102'.
                if (!StringUtils.isNullOrEmpty(orderInfo)) {
                    orderInfo = orderInfo + ",";
                }
                orderInfo = orderInfo + orderInfoList.get(j);
            }
            Bundle bundle = new Bundle();
            bundle.putString("orderInfo", orderInfo);
            bundle.putString("orderType", orderType);
            return bundle;
        } catch (Exception e) {
            return null;
        }
    }

    private List<String> getOrderInfoList() {
        String[] split = this.targetUrl.split(";&")[0].split("newddpayresult://")[1].split("=")[1].split(";");
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            // Keeps the text before the first comma of each entry, so '101,2' gives '101'.
            arrayList.add(split[i].split(",")[0]);
        }
        return arrayList;
    }

    // The order type is the value of the second ";&"-separated part, if present
    private String getOrderType() {
        String orderType = "";
        String[] split = this.targetUrl.split(";&");
        // In the trace above split[1] is 'type=3', which gives '3'; without ';&' or without '=' in
        // that part, the type stays empty.
        if (split.length >= 2) {
            String[] pair = split[1].split("=");
            if (pair.length >= 2) {
                orderType = pair[1];
            }
        }
        return orderType;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
