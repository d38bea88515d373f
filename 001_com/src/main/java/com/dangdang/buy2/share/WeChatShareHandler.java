/*
 * Sends share content to WeChat through the Tencent open SDK, choosing the form by
 * content.channel. For WeiXin it posts to the timeline (scene 1), either the picture itself or a
 * web page card. For wx it sends a mini program card when both mini program fields are set, and
 * otherwise a web page to a chat session (scene 0). Each path checks that WeChat is installed and
 * builds a WXMediaMessage whose thumbnail comes from content.bitmap or from loadThumbnail. It then
 * sends a request whose transaction is tagged with the activity hash code. The picture and web
 * page paths also write a wxShare flag into the shareFlag preferences before sending.
 */
package com.dangdang.buy2.share;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextUtils;

import com.dangdang.core.res.BannerRes;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

@NBSInstrumented public final class WeChatShareHandler extends ShareBase {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set only for mini program shares with shareType 200, and never cleared, so it stays true for
     * later shares by the same handler. compressThumbnail passes it to Bitmap.createBitmap as the
     * filter flag.
     */
    private boolean keepAlpha;

    public WeChatShareHandler(Activity activity, ShareContent content) {
        super(activity, content);
    }

    /**
     * Builds a throwaway API object only to ask the SDK whether the WeChat app is installed.
     */
    public static boolean isWeChatInstalled(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 19165, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        return api.isWXAppInstalled();
    }

    @Override
    public final void share() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without an activity the SDK has no context to work with, so only a toast is shown.
        if (activity == null) {
            ToastManager.showQuick("\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            return;
        }
        // An empty channel, or any channel other than WeiXin and wx, returns without doing
        // anything.
        if (!TextUtils.isEmpty(content.channel)) {
            if ("WeiXin".equals(content.channel)) {
                // shareType 100 sends the bitmap itself as a picture to the timeline instead of a
                // link card.
                if (content.shareType == 100) {
                    if (PatchProxy.proxy(new Object[]{1}, this, patchRedirect, false, 19169, new Class[]{int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    IWXAPI api;
                    api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                    if (!api.isWXAppInstalled()) {
                        ToastManager.getInstance(activity.getApplicationContext()).showText("\u8bf7\u5b89\u88c5\u5fae\u4fe1");
                        return;
                    }
                    SharedPreferences sp = activity.getSharedPreferences("shareFlag", Context.MODE_PRIVATE);
                    // commit writes synchronously, so the flag is stored before the request leaves
                    // the app.
                    sp.edit().putString("wxShare", "onshare").commit();
                    // Uses a bitmap already on the content first. loadThumbnail can still return
                    // null when a file cannot be decoded, and that ends the share with a toast.
                    Bitmap bitmap = content.bitmap != null ? content.bitmap : loadThumbnail();
                    if (bitmap == null) {
                        ToastManager.getInstance(activity).showText("\u5206\u4eab\u5931\u8d25");
                        return;
                    }
                    WXImageObject imageObject = new WXImageObject(bitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imageObject;
                    // The full bitmap goes into the image object, while thumbData gets the 100 by
                    // 100 PNG from makeThumbnail.
                    msg.thumbData = makeThumbnail(bitmap);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "3," + activity.hashCode();
                    req.message = msg;
                    req.scene = 1;
                    api.sendReq(req);
                } else shareWebpage(1);
            } else if ("wx".equals(content.channel)) {
                // If either mini program field is empty, a web page card is sent to a chat session
                // instead.
                if (TextUtils.isEmpty(content.wxMiniPath) || TextUtils.isEmpty(content.wxMiniUserName))
                    shareWebpage(0);
                else {
                    if (content.shareType == 200) keepAlpha = true;
                    shareMiniProgram();
                }
            } else return;
        }
    }

    /**
     * Picks the thumbnail source in order. First comes the content's resource icon, if it is set
     * and decodes. Next is the default banner image, used when no local path is set or the file is
     * missing. Last is the decoded local file, which can be null if the file is unreadable.
     */
    private Bitmap loadThumbnail() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19167, new Class[0], Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        if (content.iconResId != 0) {
            Bitmap bmp = null;
            try {
                bmp = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), content.iconResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bmp != null) return bmp;
        }
        String localImagePath = content.localImagePath;
        if (TextUtils.isEmpty(localImagePath)) return NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), BannerRes.ResourceIds.defaultImageRes);
        else if (!new File(localImagePath).exists()) return NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), BannerRes.ResourceIds.defaultImageRes);
        return NBSBitmapFactoryInstrumentation.decodeFile(localImagePath);
    }

    private void shareWebpage(int scene) {
        if (PatchProxy.proxy(new Object[]{scene}, this, patchRedirect, false, 19168, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            ToastManager.getInstance(activity.getApplicationContext()).showText("\u8bf7\u5b89\u88c5\u5fae\u4fe1");
            return;
        }
        SharedPreferences sp = activity.getSharedPreferences("shareFlag", Context.MODE_PRIVATE);
        sp.edit().putString("wxShare", "onshare").commit();
        WXWebpageObject mediaObject = new WXWebpageObject();
        // The link is sent unchanged, and the title and text become the card's title and
        // description.
        mediaObject.webpageUrl = content.shareUrl;
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = content.title;
        msg.description = content.text;
        Bitmap bmp = content.bitmap != null ? content.bitmap : loadThumbnail();
        // A missing thumbnail is allowed here; the page is still sent without thumbData.
        if (bmp != null) msg.thumbData = makeThumbnail(bmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "3," + activity.hashCode();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    private void shareMiniProgram() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            ToastManager.getInstance(activity.getApplicationContext()).showText("\u8bf7\u5b89\u88c5\u5fae\u4fe1");
            return;
        }
        final WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // An empty shareUrl is replaced by a fixed address, so webpageUrl is never left empty.
        if (CommonUtils.isEmptyString(content.shareUrl)) miniProgramObj.webpageUrl = "http://m.shop.example";
        else miniProgramObj.webpageUrl = content.shareUrl; // 兼容低版本的网页链接
        miniProgramObj.path = content.wxMiniPath; // 小程序路径
        miniProgramObj.userName = content.wxMiniUserName; // 小程序原始id
        String domain = AppPreferences.getDomainFlag(activity);
        // Debug builds use mini program type 1 unless the domain flag is "4". Release builds, and
        // debug builds with that flag, use type 0.
        if (AppConfig.isDebug(activity.getApplicationContext()) && !"4".equals(domain)) miniProgramObj.miniprogramType = 1; // 正式版:0，测试版:1，体验版:2
        else miniProgramObj.miniprogramType = 0; // 正式版:0，测试版:1，体验版:2

        final WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObj);
        mediaMessage.title = content.title; // 小程序消息title
        mediaMessage.description = content.text; // 小程序消息desc
        Bitmap bmp = content.bitmap != null ? content.bitmap : loadThumbnail();
        if (bmp != null) {
            // scale down until the thumbnail is at most 128 KB
            float quality = 0.8f;
            // The first pass uses scale 0.8, and each later pass multiplies the scale by 0.8,
            // giving 0.8, 0.64, 0.512 and so on. If the PNG is 200 KB at 0.8 and 100 KB at 0.64,
            // the loop ends after two passes and keeps the 0.64 data. A null result also ends the
            // loop.
            do {
                mediaMessage.thumbData = compressThumbnail(bmp, quality, keepAlpha);
                quality *= 0.8f;
            } while (mediaMessage.thumbData != null && mediaMessage.thumbData.length > 128 * 1024);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "3," + activity.hashCode();
        req.message = mediaMessage;
        // Mini program cards are only ever sent to a chat session, whatever the channel's scene
        // elsewhere.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Draws the top-left square of the bitmap, whose side equals the shorter edge, into a 100 by
     * 100 RGB_565 canvas and returns it as PNG bytes. For example, a 400 by 300 image uses its
     * left 300 by 300 square. RGB_565 drops transparency, PNG ignores the quality value, and null
     * input gives null.
     */
    public static byte[] makeThumbnail(Bitmap bmp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bmp, (byte) 0}, null, patchRedirect, true, 19171, new Class[]{Bitmap.class, boolean.class}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        if (bmp == null) return null;
        Bitmap thumb = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(thumb);
        int sourceBitmapLen = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp.getHeight();
        Rect sourceRect = new Rect(0, 0, sourceBitmapLen, sourceBitmapLen);
        Rect dstRect = new Rect(0, 0, 100, 100);
        canvas.drawBitmap(bmp, sourceRect, dstRect, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] thumbData = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            // ignore
        }
        return thumbData;
    }

    /**
     * Scales the whole bitmap by the same factor on both axes and returns it as PNG bytes in a
     * single pass. PNG ignores the quality 100, so the output only gets smaller through the scale,
     * which is why the caller keeps lowering it.
     */
    private static byte[] compressThumbnail(Bitmap bmp, float scale, boolean keepAlpha) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bmp, scale, keepAlpha ? (byte) 1 : (byte) 0}, null, patchRedirect, true, 19172, new Class[]{Bitmap.class, float.class, boolean.class}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        if (bmp == null) return null;
        byte[] thumbData;
        while (true) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // The last argument is Bitmap's filter flag; true smooths the pixels while scaling.
            Bitmap thumb = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, keepAlpha);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
            thumbData = baos.toByteArray();
            try {
                baos.close();
            } catch (Exception e) {
                // ignore
            }
            break;
        }
        return thumbData;
    }
}
