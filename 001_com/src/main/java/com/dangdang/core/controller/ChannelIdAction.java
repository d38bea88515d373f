/*
 * Pulls a channel id out of the route url and returns it under "channelId". The request is logged
 * before parsing begins. An id is the text following "id=", with ":://" stripped out. A url
 * without "id=" gives null. A url whose "id=" has nothing after it also gives null, and the route
 * is marked intent-only.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ChannelIdAction extends Route {

    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackKey;

    ChannelIdAction(PagerTransferAction transferAction, Context context, String url, Context targetContext, String trackKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = targetContext;
        this.trackKey = trackKey;
    }

    @Override
    public final Bundle createExtras(String readerId, String contact, int id, String trackid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{readerId, contact, id, trackid}, this, patchRedirect, false, 23690, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, id, 24008, this.trackKey, trackid, 0, readerId);
        String channelId = "";
        if (this.url.contains("id=")) {
            String [] array = this.url.split("id=");
            if (array.length < 2) {
                this.markIntentOnly();
                return null;
            }
            channelId = array[1].replace(":://", "");
        }
        // This catches both a url without "id=" and an id that is empty after ":://" is stripped.
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        Bundle args = new Bundle();
        //渠道id
        args.putString("channelId", channelId);
        return args;
    }
}
