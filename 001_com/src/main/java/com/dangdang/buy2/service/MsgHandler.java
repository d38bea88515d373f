/*
 * Runs on the service's handler and drives two steps by message code. Code -1111 starts the
 * timestamp request with FetchCallback. Code 100, posted by ShowCallback when the push request
 * ends, turns each push message into a notification that opens the main tab and then stops the
 * service. It reads and writes the service's context and request fields directly, so it relies on
 * onCreate having run and on the push request being set before code 100 arrives.
 */
package com.dangdang.buy2.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.PushMessage;
import com.dangdang.request.TimestampRequest;

import java.util.List;

final class MsgHandler extends Handler {

    final DDMsgBackgroundService service;

    MsgHandler(DDMsgBackgroundService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 100) {
            // When the config reports debug, the raw response text of the push request is also
            // shown as a toast.
            if (AppConfig.isDebug(service.context)) {
                ToastManager.makeText(service.context, service.pushLoader.getResponseText()).show();
            }
            if (service.pushLoader.getErrorCode() == 0) {
                final List<PushMessage> pushs = service.pushLoader.getPushMessages();
                if (pushs != null && pushs.size() > 0) {
                    for (int i = 0; i < pushs.size(); i++) {
                        final PushMessage messag = pushs.get(i);
                        if (messag != null) {
                            // One analytics event is logged for each non-null message shown.
                            AppLogger.logEvent(service.context, 1081, 5020, "", 0, 0);
                            final Context context = service.context;
                            final NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            // Each notification uses the content as ticker text and a custom
                            // layout with title and content; it clears on tap and blinks the light
                            // green, 300 ms on and 1000 ms off, with the default sound.
                            final Notification note = new Notification(R.drawable.notify, messag.content, System.currentTimeMillis());
                            // Set the info for the views that show in the
                            // notification panel.
                            note.flags |= Notification.FLAG_AUTO_CANCEL;// 点击后自动清除notification
                            note.defaults |= Notification.DEFAULT_LIGHTS;// 指示灯提醒
                            note.ledARGB = 0xff00FF00;
                            note.ledOnMS = 300;
                            note.ledOffMS = 1000;
                            note.flags |= Notification.FLAG_SHOW_LIGHTS;
                            final RemoteViews view = new RemoteViews(service.getPackageName(), R.layout.notify_main);
                            view.setTextViewText(R.id.n_title, messag.title);
                            view.setTextViewText(R.id.n_content, messag.content);
                            view.setImageViewResource(R.id.n_img, R.drawable.icon);
                            note.contentView = view;
                            note.defaults |= Notification.DEFAULT_SOUND;// 声音提醒
                            // Ids fall in 0 to 9999, and adding i keeps apart messages handled in
                            // the same millisecond: a clock ending in 9998 gives 9998, 9999, then
                            // 0. The id is also the PendingIntent request code, so
                            // FLAG_UPDATE_CURRENT only updates an intent with the same id and each
                            // message keeps its own extra.
                            final int msgId = (int) ((System.currentTimeMillis() + i) % 10000L);

                            final Intent intent = new Intent(context, ActivityMainTab.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("PUSH_MSG", messag);
                            note.contentIntent = PendingIntent.getActivity(context, msgId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            mgr.notify(msgId, note);
                        }
                    }
                }
            }
            // The service stops after this step whatever the error code or message count.
            service.stopSelf();
        } else if (msg.what == -1111) {
            // Each run stores a new request in the service field, and FetchCallback later reads
            // results from that same field.
            service.msgLoader = new TimestampRequest(service.context, true);
            service.msgLoader.setShowLoading(false);
            service.msgLoader.setEnabled(false);
            service.msgLoader.execute(new FetchCallback(service, service.context), false);
        }
    }
}
