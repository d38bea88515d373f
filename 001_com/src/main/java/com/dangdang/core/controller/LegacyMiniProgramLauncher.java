/*
 * Launches a WeChat mini program instead of opening an in-app page, so createExtras returns null
 * whenever the patch check does not apply. The decoded query is split into a url and a type. The
 * url becomes the mini program path, and the type selects the release, test or preview build. The
 * request is sent through the WeChat open SDK.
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

public final class LegacyMiniProgramLauncher extends Route {
    public static ChangeQuickRedirect patchRedirect;

    final Context context;

    final String query;

    LegacyMiniProgramLauncher(final PagerTransferAction transferAction, final Context context, final String url, final Context context2, final String query) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = context2;
        this.query = query;

    }

    @Override
    public final Bundle createExtras(String action, String format, int value, String fromAndToActivityID) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action, format, Integer.valueOf(value), fromAndToActivityID}, this, patchRedirect, false, 23804, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, value, 7009, this.query, fromAndToActivityID, 0, action, format);
        // The whole query is URL-decoded before parseUrlAndType; a null result returns before any
        // request is built or sent.
        Map<String, String> urlAndType = UrlUtils.parseUrlAndType(URLDecoder.decode(this.query));
        if (urlAndType == null) {
            return null;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this.context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_SECOND_MINI_PROGRAM_ID";
        // Without a url entry, path is left unset.
        if (urlAndType.get("url") != null) {
            req.path = urlAndType.get("url");
        }
        if (urlAndType.get("type") == null) {
            // A missing type opens the release build.
            req.miniprogramType = 0;
        } else {
            int type;
            try {
                // Non-numeric text maps to -1, which falls to default. Only 0, 1 and 2 set
                // miniprogramType; for example, "5" leaves it untouched.
                type = Integer.parseInt(urlAndType.get("type"));
            } catch (NumberFormatException e) {
                type = -1;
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
                default:
                    break;
            }
        }
        // The request is sent whether or not path or type was set.
        wxapi.sendReq(req);
        return null;
    }

    final PagerTransferAction transferAction;
}
