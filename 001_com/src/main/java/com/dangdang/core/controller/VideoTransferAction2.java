/*
 * Builds a video player bundle from the url's parameters: a URL-decoded "url" as videourl, plus
 * type and seektime copied as given. isHandledLocally parses pageName instead and reports true
 * only when its type is exactly "1".
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.Map;

public final class VideoTransferAction2 extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;

    final Context context;
    final String pageName;
    final PagerTransferAction transferAction;

    VideoTransferAction2(PagerTransferAction pagerTransferAction, Context context, String url, Context context2, String pageName) {
        super(context, url);
        transferAction = pagerTransferAction;
        this.context = context2;
        this.pageName = pageName;
    }

    @Override
    public final Bundle buildBundle(String str, String extra, int pageId, String subjectId) {
        Object[] objArr = { str, extra, pageId, subjectId };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28111, new Class[] {
				String.class, String.class, Integer.TYPE, String.class
		}, Bundle.class);
		
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Logging comes first, so every unpatched call logs event 7772 before parsing.
        AppLogger.logEvent(context, pageId, 7772, pageName, subjectId, 0, str);
        // Parameters come from url itself, not from pageName, which isHandledLocally reads.
        Map<String, String> params = SchemeUrlUtils.parseParams(url);
        Bundle bundle = new Bundle();
        // videourl is set only when the url parameter is non-empty, so readers may find it absent.
        if (!TextUtils.isEmpty((CharSequence) params.get("url"))) {
            try {
                bundle.putString("videourl", URLDecoder.decode(params.get("url")));
            } catch (IllegalArgumentException e) {
                bundle.putString("videourl", params.get("url"));
            }
        }
        // type and seektime are stored even when missing, as null values.
        bundle.putString("type", params.get("type"));
        bundle.putString("seektime", params.get("seektime"));
        return bundle;
    }

    @Override
    public final boolean isHandledLocally() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28112, new Class[0], Boolean.TYPE);
		
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String type = SchemeUrlUtils.parseParams(pageName).get("type");
        // isEmpty guards against a null type before equals is called.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            return true;
        }
        return false;
    }
}
