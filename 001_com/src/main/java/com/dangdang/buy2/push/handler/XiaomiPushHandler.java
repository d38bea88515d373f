/*
 * Handles Xiaomi push messages. A received message becomes a PushMessage that is shown through the
 * inherited showNotification, and a clicked message is reported as a tracking event. The content
 * string becomes the goto page; title and description come from the message, and icon URL, open
 * URL, type and pId come from its extra map.
 */
package com.dangdang.buy2.push.handler;

import android.content.Context;

import com.dangdang.model.PushMessage;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.net.URLDecoder;
import java.util.Map;

public final class XiaomiPushHandler extends PushNotifier {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static int channelId = 2;

  public final void onReceiveMessage(Context context, final MiPushMessage message) {
    if (PatchProxy.proxy(new Object[]{context, message}, this, changeQuickRedirect, false, 18378,
        new Class[]{Context.class, MiPushMessage.class}, void.class).isSupported) {
      return;
    }
    if (message == null) {
      return;
    }

    String strMsg = message.getContent();
    if (strMsg == null) {
      return;
    }
    String goto_page;
    try {
      // URLDecoder decodes escapes and turns '+' into a space, so "a%20b+c" becomes "a b c"; a
      // malformed escape such as "%zz" throws, and the raw content is kept.
      goto_page = URLDecoder.decode(strMsg);
    } catch (IllegalArgumentException e) {
      goto_page = strMsg;
    }

    PushMessage msg = new PushMessage(channelId);
    msg.gotoPage = goto_page.trim();
    msg.title = message.getTitle();
    msg.description = message.getDescription();
    Map extra = message.getExtra();
    msg.iconUrl = (String) extra.get("CustomizedIconUrl");
    msg.openUrl = (String) extra.get("CustomizedOpenUrl");
    msg.type = (String) extra.get("type");
    // The key here is "pId", unlike the "pid" read by the Huawei and Vivo handlers.
    msg.pid = (String) extra.get("pId");
    msg.trackingKey = msg.buildKeyFromTypeAndPid(msg.type, msg.pid);
    showNotification(context, msg);
  }

  public final void reportMessageClick(Context context, MiPushMessage message) {
    if (PatchProxy.proxy(new Object[]{context, message}, this, changeQuickRedirect, false, 18382,
        new Class[]{Context.class, MiPushMessage.class}, void.class).isSupported) {
      return;
    }
    PushMessage payload = new PushMessage(channelId);
    payload.trackingKey = payload.buildKey(message.getExtra());
    // 上报点击
    if (!PatchProxy.proxy(new Object[]{context, payload}, this, PushNotifier.changeQuickRedirect, false, 18384,
        new Class[]{Context.class, PushMessage.class}, void.class).isSupported) {
      // Logged only when the second patch check, made against PushNotifier's hook, does not take
      // over; it uses the same event codes as sendNotification.
      DebugLog.logEventDetailed(
          context,
          2002,
          4170,
          "",
          "",
          0,
          payload.trackingKey);
    }
  }
}
