/*
 * Launches a WeChat mini program instead of building a Bundle. buildBundle logs an event,
 * URL-decodes encodedData, parses it with SchemeUrlUtils.parseTypedUrl, and sends a
 * WXLaunchMiniProgram request through the WeChat OpenSDK. The "url" entry becomes the request path
 * and "type" selects miniprogramType. Every unpatched call returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;
import java.util.Map;

public final class MiniProgramTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    final Context context;

    /**
     * Kept URL-encoded. It is logged in that form and decoded only inside buildBundle.
     */
    final String encodedData;

    MiniProgramTransferAction(PagerTransferAction pagerTransferAction, Context context, String url, Context context2, String str) {
        super(context, url);
        this.action = pagerTransferAction;
        this.context = context2;
        this.encodedData = str;
    }

    @Override
    public final Bundle buildBundle(String extra, String str, int i, String subjectId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{extra, str, Integer.valueOf(i), subjectId}, this, patchRedirect, false, 28094, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        AppLogger.logEvent(this.context, i, 7009, this.encodedData, subjectId, 0, extra, str);
        // URLDecoder.decode(String) uses the platform default charset. A malformed escape such as
        // a lone "%" throws IllegalArgumentException here rather than returning null.
        Map<String, String> parseTypedUrl = SchemeUrlUtils.parseTypedUrl(URLDecoder.decode(this.encodedData));
        // An unparsable payload ends the call before any WeChat API object is created.
        if (parseTypedUrl == null) {
            return null;
        }
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(this.context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // path is assigned only when "url" is present; otherwise it keeps whatever new Req() set.
        if (parseTypedUrl.get("url") != null) {
            req.path = parseTypedUrl.get("url");
        }
        // A missing "type" gives 0, a non-numeric value such as "abc" falls back to 0 through the
        // catch, and 0, 1 or 2 are copied as they are.
        if (parseTypedUrl.get("type") == null) {
            req.miniprogramType = 0;
        } else {
            int type;
            try {
                type = Integer.parseInt(parseTypedUrl.get("type"));
            } catch (NumberFormatException e) {
                type = 0;
            }
            // Any other number, for example 5, matches no case and leaves miniprogramType as new
            // Req() set it.
            switch (type) {
                case 0:
                    req.miniprogramType = 0;
                    break;
                case 1:
                    req.miniprogramType = 1;
                    break;
                case 2:
                    req.miniprogramType = 2;
                    break;
            }
        }
        // The result of sendReq is not checked, and the method returns null whether or not the
        // launch request was accepted.
        createWXAPI.sendReq(req);
        return null;
    }
}
