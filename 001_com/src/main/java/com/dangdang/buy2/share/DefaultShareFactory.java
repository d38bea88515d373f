/*
 * Builds a share handler for any of seven channels. The static newShare and the instance
 * createShare both delegate to buildShare, so callers with or without a factory object get the
 * same handler. Before choosing, buildShare shortens the content's title and text in place, so the
 * caller's ShareContent stays changed for any later use, not just for this share.
 */
package com.dangdang.buy2.share;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <ul>
 * <li>File name：DefaultShareFactory.java</li>
 * <li>Description: socialShareFactory</li>
 * </ul>
 *
 */
public final class DefaultShareFactory implements ShareActionFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ShareAction newShare(Activity activity, ShareContent content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, content}, null, changeQuickRedirect, true, 19152, new Class[]{Activity.class, ShareContent.class}, ShareAction.class);
        if (result.isSupported) {
            return (ShareAction) result.result;
        }
        return buildShare(activity, content);
    }

    @Override
    public final ShareAction createShare(Activity activity, ShareContent content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, content}, this, changeQuickRedirect, false, 19153, new Class[]{Activity.class, ShareContent.class}, ShareAction.class);
        if (result.isSupported) {
            return (ShareAction) result.result;
        }
        return buildShare(activity, content);
    }

    @Nullable
    private static ShareAction buildShare(Activity activity, ShareContent content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, content}, null, changeQuickRedirect, true, 19154, new Class[]{Activity.class, ShareContent.class}, ShareAction.class);
        if (result.isSupported) {
            return (ShareAction) result.result;
        }
        // The checks below shorten over-long values in place: a title over 30 characters keeps its
        // first 29, so a 35-character title ends up 29 long and one of exactly 30 is left alone;
        // text over 40 characters keeps its first 39 in the same way. Empty or null values are
        // skipped.
        String channelName = content.channel;

        // 校验标题和内容
        if (!CommonUtils.isEmptyString(content.title) && content.title.length() > 30) {
            content.title = content.title.substring(0, 29);
        }
        if (!CommonUtils.isEmptyString(content.text) && content.text.length() > 40) {
            content.text = content.text.substring(0, 39);
        }

        // The WeChat names map to WeChatShareHandler here, whereas ChannelShareFactory maps the
        // same two names to WeChatShare.
        if ("WeiXin".equals(channelName) || "wx".equals(channelName)) {// 微信朋友圈
            return new WeChatShareHandler(activity, content);
        } else if ("sina".equals(channelName)) {// 新浪微博
            return new SinaShareHandler(activity, content);
        } else if ("qq".equals(channelName)) {// QQ 分享
            return new QqShare(activity, content);
        } else if ("qqspace".equals(channelName)) {// qq空间 分享
            return new QzoneShare(activity, content);
        } else if ("sms".equals(channelName)) {// 短信分享
            return new SmsShareHandler(activity, content);
        } else if ("cut".equals(channelName)) {// 复制链接
            return new ClipboardShare(activity, content);
        } else if ("goods".equals(channelName)) {// 跳转到商品详情
            return new GoodsShare(activity, content);
        }
        // An unknown or null channel name gives null, as the @Nullable on this method signals to
        // callers.
        return null;
    }
}
