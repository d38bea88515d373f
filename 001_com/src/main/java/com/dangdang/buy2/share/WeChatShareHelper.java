/*
 * Shares a web page link to WeChat, using the text as title and description and adding an optional
 * square thumbnail. share first checks that WeChat is installed, then maps the share type to a
 * scene: WeiXin sends to scene 1 and wx to scene 0. Any other type, including null, does nothing.
 * The thumbnail is the passed bitmap if there is one, otherwise the image file at imagePath, or a
 * bundled icon when that file does not exist.
 */
package com.dangdang.buy2.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.SharePageActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.core.utils.ToastManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class WeChatShareHelper
{
  private Context context;
  private String detail;
  private String imagePath;
  private Bitmap bitmap;
  private String shareType;
  private String url;

  public WeChatShareHelper(Context context, String imagePath, String detail, String url, String shareType, Bitmap bitmap)
  {
    this.context = context;
    this.imagePath = imagePath;
    this.detail = detail;
    this.url = url;
    this.shareType = shareType;
    this.bitmap = bitmap;
  }

  /**
   * Falls back to an icon read as a classpath resource; if the resource is missing, the stream and
   * bitmap are null and the page is sent without a thumbnail.
   */
  private void shareWithImage(int scene)
  {
    if (!new File(this.imagePath).exists())
    {
      InputStream iconStream = SharePageActivity.class.getResourceAsStream("/res/drawable-hdpi/icon.png");
      Bitmap defaultIcon = BitmapFactory.decodeStream(iconStream);
      try
      {
        if (iconStream != null)
          iconStream.close();
      }
      catch (IOException ignored)
      {
      }
      sendWebpage(this.context, this.detail, defaultIcon, scene);
      return;
    }
    // decodeFile returns null for an unreadable file, and sendWebpage then skips the thumbnail.
    Bitmap image = BitmapFactory.decodeFile(this.imagePath);
    sendWebpage(this.context, this.detail, image, scene);
  }

  private void sendWebpage(Context context, String text, Bitmap thumbnail, int scene)
  {
    String webpageUrl = this.url;
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = webpageUrl;
    WXMediaMessage message = new WXMediaMessage(webpage);
    message.title = text;
    message.description = text;
    if (thumbnail != null)
      message.thumbData = compressThumbnail(thumbnail);
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The current time in milliseconds serves as the transaction string that tags this request.
    req.transaction = ("" + System.currentTimeMillis());
    req.message = message;
    // Any scene other than 1 becomes 0; in the WeChat SDK these are the timeline and a chat
    // session.
    req.scene = scene == 1 ? 1 : 0;
    WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true).sendReq(req);
  }

  // Draws a square from the top-left corner of the image into a 100x100 PNG thumbnail
  private static byte[] compressThumbnail(Bitmap source)
  {
    Bitmap thumbnail = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(thumbnail);
    int cropWidth;
    int cropHeight;
    // Uses the shorter side for both crop sizes: a 300 by 200 image is taken as its top-left 200
    // by 200 square and scaled to 100 by 100.
    if (source.getHeight() > source.getWidth())
    {
      cropWidth = source.getWidth();
      cropHeight = source.getWidth();
    }
    else
    {
      cropWidth = source.getHeight();
      cropHeight = source.getHeight();
    }
    while (true)
    {
      canvas.drawBitmap(source, new Rect(0, 0, cropWidth, cropHeight), new Rect(0, 0, 100, 100), null);
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      thumbnail.compress(Bitmap.CompressFormat.PNG, 100, stream);
      // The thumbnail bitmap is recycled once compressed, as only the PNG bytes are returned.
      thumbnail.recycle();
      byte[] bytes = stream.toByteArray();
      try
      {
        stream.close();
        return bytes;
      }
      catch (Exception exception)
      {
        cropWidth = source.getHeight();
        cropHeight = source.getHeight();
      }
    }
  }

  public final void share()
  {
    // If WeChat is not installed, only a toast is shown. A NormalActivity host uses its own toast
    // method.
    if (!ImageUtils.isAppInstalled(this.context, "com.tencent.mm"))
    {
      if ((this.context instanceof NormalActivity))
        ((NormalActivity)this.context).showNormalToast(true, this.context.getString(R.string.unInstallWx));
      else
        ToastManager.makeToast(this.context, R.string.unInstallWx).show();
    }
    else if ((!TextUtils.isEmpty(this.shareType)) && ("WeiXin".equals(this.shareType)))
    {
      // commit writes the wxShare flag synchronously, so it is stored before the request is sent.
      this.context.getSharedPreferences("shareFlag", Context.MODE_PRIVATE).edit().putString("wxShare", "onshare").commit();
      if (this.bitmap != null)
        sendWebpage(this.context, this.detail, this.bitmap, 1);
      else
        shareWithImage(1);
    }
    else if ((!TextUtils.isEmpty(this.shareType)) && ("wx".equals(this.shareType)))
    {
      this.context.getSharedPreferences("shareFlag", Context.MODE_PRIVATE).edit().putString("wxShare", "onshare").commit();
      if (this.bitmap != null)
        sendWebpage(this.context, this.detail, this.bitmap, 0);
      else
        shareWithImage(0);
    }
  }
}
