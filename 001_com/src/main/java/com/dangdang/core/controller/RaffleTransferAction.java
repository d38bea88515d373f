/*
 * Turns a raffle link into a web page bundle: takes the lottery id after the first "=", builds a
 * raffle.php url from the host, a lottery_id parameter and the common parameters, and returns it
 * together with the original link.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RaffleTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;

    final Context context;
    final PagerTransferAction transferAction;

    RaffleTransferAction(PagerTransferAction pagerTransferAction, Context context, String url, Context context2) {
        super(context, url);
        transferAction = pagerTransferAction;
        this.context = context2;
    }

    @Override
    public final Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        Object[] objArr = { params, extra, pageId, subjectId };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28119, new Class[] {
				String.class, String.class, Integer.TYPE, String.class
		}, Bundle.class);
		
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        String[] lotteryParams = url.split("=");
        String lotteryId = "";
        if (lotteryParams.length > 1) {
            lotteryId = lotteryParams[1];
        }
        // 288 is only the buffer's starting capacity; StringBuffer grows as needed.
        StringBuffer urlStringBuf = UrlBuilder.appendHost(new StringBuffer(288), "/raffle.php?", context);
        urlStringBuf = UrlBuilder.appendParam(urlStringBuf, "lottery_id=" + lotteryId, true);
        urlStringBuf = UrlBuilder.appendCommonParams(urlStringBuf, context, true);
        Bundle bundle = new Bundle();
        bundle.putString("url", urlStringBuf.toString());
        // The original link is kept under action_webview beside the built url.
        bundle.putString("action_webview", url);
        return bundle;
    }
}
