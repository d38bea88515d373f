/*
 * Converts a Vivo notification message into a PushMessage and posts it as a sticky EventBus event
 * instead of showing a notification itself. Goto page, pid and type are copied from the message
 * parameters under lowercase keys, and the tracking key is built from type and pid.
 */
package com.dangdang.buy2.push.handler;

import android.content.Context;

import com.dangdang.model.PushMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.vivo.push.model.UPSNotificationMessage;

import de.greenrobot.event.EventBus;

import java.util.Map;

public final class VivoPushHandler extends PushNotifier {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static int channelId = 5;

  public final void onReceiveNotification(Context context, UPSNotificationMessage message) {
    if (PatchProxy.proxy(new Object[]{context, message}, this, changeQuickRedirect, false, 18390,
        new Class[]{Context.class, UPSNotificationMessage.class}, void.class).isSupported) {
      return;
    }
    Map<String, String> extra = message.getParams();

    PushMessage payload = new PushMessage(channelId);
    // Keys missing from the parameter map give null fields here.
    payload.gotoPage = extra.get("goto_page");
    payload.pid = extra.get("pid");
    payload.type = extra.get("type");
    payload.trackingKey =
        payload.buildKeyFromTypeAndPid(extra.get("type"), extra.get("pid"));

    EventBus.getDefault().postSticky(payload);
  }
}
