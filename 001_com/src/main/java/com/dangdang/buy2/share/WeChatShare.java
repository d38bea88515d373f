/*
 * Sends a single image to WeChat, either to the moments timeline or to a chat, chosen from
 * content.channel. share() maps the channel to a scene, and shareToWeChat does the work: it checks
 * that WeChat is installed, writes a flag to SharedPreferences, decodes the local image or a
 * fallback resource, builds a 300-pixel thumbnail and sends the request through IWXAPI. Title,
 * text and link are not sent.
 */
package com.dangdang.buy2.share;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dangdang.core.res.CoreResources;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * <ul>
 * <li>File name：WeChatShare.java</li>
 * <li>Description:微信朋友圈分享 </li>
 * </ul>
 *
 */
@NBSInstrumented
public final class WeChatShare extends ShareBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used as both width and height of the thumbnail, so non-square images are stretched, e.g.
     * 800x600 becomes 300x300.
     */
    private int thumbSize = 300;

    public WeChatShare(Activity activity, ShareContent content) {
        super(activity, content);
    }

    @Override
    public final void share() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19139, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // "WeiXin" goes to the timeline and "wx" to a chat; any other or empty channel sends
        // nothing and shows nothing.
        if (!TextUtils.isEmpty(content.channel)) {
            if ("WeiXin".equals(content.channel)) {
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
            } else if ("wx".equals(content.channel)) {
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
            }
        }
    }

    /**
     * 分享给微信
     *
     * @param scene 分享场景
     *              <ul>
     *              <li>SendMessageToWX.Req.WXSceneSession  聊天界面</li>
     *              <li>SendMessageToWX.Req.WXSceneTimeline 朋友圈</li>
     *              </ul>
     *
     */
    private void shareToWeChat(int scene) {
        if (PatchProxy.proxy(new Object[]{scene}, this, changeQuickRedirect, false, 19140, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);

        // Without WeChat installed, the user gets a toast and nothing else happens, including the
        // flag write below.
        if (!wxApi.isWXAppInstalled()) {
            ToastManager.getInstance(activity.getApplicationContext()).showText("请安装微信");
            return;
        }

        // The "wxShare" flag is written synchronously with commit before any image work, so it is
        // set even when the share later stops for lack of an image.
        SharedPreferences share = activity.getSharedPreferences("shareFlag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("wxShare", "onshare");
        editor.commit();
        String localFile = content.localImagePath;

        Bitmap bmp = null;
        // A null path or a missing file falls back to the built-in share image; a decode that
        // throws falls back to ImageUtils.recompressBitmap(), and its stack trace is printed.
        if (localFile == null || !(new File(localFile)).exists()) {
            bmp = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), CoreResources.Images.fallbackShareImage);
        } else {
            try {
                bmp = NBSBitmapFactoryInstrumentation.decodeFile(localFile);
            } catch (Throwable e) {
                bmp = ImageUtils.recompressBitmap();
                e.printStackTrace();
            }
        }

        // 没有可分享的图片时终止
        if (bmp == null) {
            // Either branch above can still yield null, for example a file that exists but cannot
            // be decoded, and that case ends here with a failure toast.
            ToastManager.getInstance(activity).showText("分享失败");
            return;
        }
        // 初始化一个WXImageObject对象
        WXImageObject imgObj = new WXImageObject(bmp);

        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
        if (thumbBmp != null) {
            msg.thumbData = WeChatShareHandler.makeThumbnail(thumbBmp);
        }

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id of this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Any scene other than timeline is sent as a chat.
        req.scene = scene == SendMessageToWX.Req.WXSceneTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // 调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

}
