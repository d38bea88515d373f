/*
 * Maps a content's channel string to one of two share handlers: "WeiXin" and "wx" both give
 * WeChatShare, which later reads the same string again to pick timeline or chat, and "qq" gives
 * QqImageShare.
 */
package com.dangdang.buy2.share;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <ul>
 * <li>File name：ChannelShareFactory.java</li>
 * <li>Description:根据渠道识别分享 </li>
 * </ul>
 *
 */
public final class ChannelShareFactory implements ShareActionFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final ShareAction createShare(Activity activity, ShareContent content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, content}, this, changeQuickRedirect, false, 19138, new Class[]{Activity.class, ShareContent.class}, ShareAction.class);
        // When a loaded Robust patch supports this method, its result replaces the body below.
        if (result.isSupported) {
            return (ShareAction) result.result;
        }
        String channel = content.channel;
        if ("WeiXin".equals(channel) || "wx".equals(channel)) { // 微信朋友圈，分享好友
            return new WeChatShare(activity, content);
        } else if ("qq".equals(channel)) { // QQ分享
            return new QqImageShare(activity, content);
        }
        // Any other channel, including null, yields null, so callers must check the result before
        // calling share(); a null content would already have thrown when its channel was read.
        return null;
    }
}
