/*
 * Route that launches a mini program through the WeChat Open SDK instead of returning extras.
 * createExtras logs event 7009, URL-decodes param and parses it into url and type. It then builds
 * a WXLaunchMiniProgram.Req, taking path from url and miniprogramType from type, and sends it with
 * an IWXAPI created from this.context. Every path of its own body returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;
import java.util.Map;

public final class MiniProgramLaunchAction extends Route {
    public static ChangeQuickRedirect changeRedirect;
    final PagerTransferAction action;
    final Context context;
    final String param;

    MiniProgramLaunchAction(PagerTransferAction action, Context context, String url, Context context2, String param) {
        super(context, url);
        this.action = action;
        this.context = context2;
        this.param = param;
    }

    @Override
    public final Bundle createExtras(String other, String pos, int pageID, String subjectId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other, pos, pageID, subjectId}, this, changeRedirect, false, 23901, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, pageID, 7009, this.param, subjectId, 0, other, pos);
        // The one-argument URLDecoder.decode uses the platform default charset. A null map from
        // parseUrlAndType stops here, before any SDK call.
        Map<String, String> params = UrlUtils.parseUrlAndType(URLDecoder.decode(this.param));
        if (params == null) {
            return null;
        }
        // The app id and the user name are fixed strings; nothing in the URL changes them.
        IWXAPI api = WXAPIFactory.createWXAPI(this.context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_USERNAME";
        // A missing url key leaves req.path as the Req default.
        if (params.get("url") != null) {
            req.path = params.get("url");
        }
        // With no type key the request uses type 0, the same as an explicit "0".
        if (params.get("type") == null) {
            req.miniprogramType = 0;
        } else {
            // A non-numeric type falls back to 0. Any number other than 0, 1 or 2
            // leaves miniprogramType as the Req left it.
            int type;
            try {
                type = Integer.parseInt(params.get("type"));
            } catch (NumberFormatException e) {
                type = 0;
            }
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
        // sendReq is called with whatever the fields hold, even when url was absent.
        api.sendReq(req);
        return null;
    }
}
