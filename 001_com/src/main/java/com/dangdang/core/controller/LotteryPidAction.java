/*
 * Pulls a pid and an optional lottery id out of the value after the first "=" in the action URL.
 * When the URL has no usable value it calls markIntentOnly and returns null instead of extras;
 * otherwise the Bundle holds "pid" and, if present, "lottery_id".
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LotteryPidAction extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;

    LotteryPidAction(PagerTransferAction transferAction, Context hostContext, String actionUrl) {
        super(hostContext, actionUrl);
        this.transferAction = transferAction;
    }

    @Override
    public final Bundle createExtras(String category, String logCode, int lotResId, String defaultOption) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{category, logCode, lotResId, defaultOption}, this, patchRedirect, false, 23933,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        } else if (!this.url.contains("=")) {
            markIntentOnly();
            return null;
        } else {
            String[] split = Uri.decode(this.url).split("=");
            if (split.length < 2) {
                markIntentOnly();
                return null;
            }
            Bundle extras = new Bundle();
            // An empty or blank value leaves the Bundle empty but still returns it.
            String trim = split[1].trim();
            if (!TextUtils.isEmpty(trim)) {
                // value has the form "pid|lottery_id"
                String[] ids = trim.split("\\|");
                // A value of just "|" splits into a zero-length array, so neither key is put.
                if (ids.length > 0) {
                    extras.putString("pid", ids[0]);
                }
                if (ids.length >= 2) {
                    extras.putString("lottery_id", ids[1]);
                }
            }
            return extras;
        }
    }
}
