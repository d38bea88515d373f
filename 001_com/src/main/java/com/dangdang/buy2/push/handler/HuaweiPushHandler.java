/*
 * Turns a Huawei push event bundle into a PushMessage and posts it as a sticky EventBus event,
 * after clearing the tapped notification. The message arrives as a JSON array string under
 * "pushMsg". Its fields are gathered into goto page, pid and type, and a tracking key is built
 * from type and pid.
 */
package com.dangdang.buy2.push.handler;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.model.PushMessage;
import com.huawei.hms.support.api.push.PushReceiver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public final class HuaweiPushHandler extends PushNotifier {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Channel constant passed to every PushMessage this handler creates.
   */
  private static int channelId = 3;

  public final void onPushEvent(Context context, PushReceiver.Event event, Bundle bd) {
    if (PatchProxy.proxy(new Object[]{context, event, bd}, this, changeQuickRedirect, false, 18377,
        new Class[]{Context.class, PushReceiver.Event.class, Bundle.class}, void.class).isSupported) {
      return;
    }
    // Only opens and button clicks cancel the notification; a notify id of 0 means none was given,
    // so nothing is cancelled.
    if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event)
        || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
      int notifyId = bd.getInt("pushNotifyId", 0);
      if (notifyId != 0) {
        // 取消通知消息，用于清理应用通知栏的消息
        NotificationManager notificationMgr =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationMgr.cancel(notifyId);
      }
    }

    String msg = bd.getString("pushMsg");
    if (!TextUtils.isEmpty(msg)) {
      try {
        JSONArray jar = NBSJSONArrayInstrumentation.init(msg);
        String gotoPage = "";
        String pId = "";
        String type = "";
        // Each array element is checked for goto_page, then pid, then type, and only the first key
        // found is read; later elements overwrite earlier ones. Example:
        // [{"goto_page":"a"},{"pid":"7"}] gives gotoPage "a", pid "7", type "".
        for (int j = 0, size = jar.length(); j < size; j++) {
          JSONObject jo = jar.getJSONObject(j);
          if (jo.has("goto_page")) {
            gotoPage = jo.getString("goto_page");
          } else if (jo.has("pid")) {
            pId = jo.getString("pid");
          } else if (jo.has("type")) {
            type = jo.getString("type");
          }
        }

        PushMessage payload = new PushMessage(channelId);
        payload.gotoPage = gotoPage;
        payload.pid = pId;
        payload.type = type;
        payload.trackingKey = payload.buildKeyFromTypeAndPid(type, pId);

        // Sticky posting keeps the latest payload for subscribers that register later. A JSON
        // parse error lands in the catch, so nothing is posted.
        EventBus.getDefault().postSticky(payload);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
