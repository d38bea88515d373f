/*
 * Receives MiPush callbacks: incoming messages become a custom-layout notification that opens
 * ActivityMainTab carrying a PushMessage, and command results drive registration. After a
 * successful register, delivery hours are limited. Then, unless the "system" preference in the
 * "message" prefs is false, topics are fetched through MessageTopicsRequest, and TopicSubscriber
 * subscribes to any that are missing. Each successful topic subscription is then reported with a
 * MessageRegRequest, while the alias, unsubscribe and accept-time results are received and
 * ignored.
 */
package com.dangdang.buy2.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.model.PushMessage;
import com.dangdang.request.MessageRegRequest;
import com.dangdang.request.MessageTopicsRequest;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class XiaoMiMessageReceiver extends PushMessageReceiver {
    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        if (message != null) {
            String content = message.getContent();
            if (content != null) {
                String url;
                try {
                    // The content is the target URL, possibly URL-encoded; a malformed escape such
                    // as a lone % throws IllegalArgumentException, in which case the raw trimmed
                    // content is used.
                    url = URLDecoder.decode(content).trim();
                } catch (IllegalArgumentException e) {
                    url = content.trim();
                }
                PushMessage msg = new PushMessage();
                msg.gotoPage = url;
                msg.title = message.getTitle();
                msg.content = message.getDescription();
                NotificationManager nManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                Notification n = new Notification(R.drawable.icon,
                        msg.content, System.currentTimeMillis());
                n.flags |= Notification.FLAG_AUTO_CANCEL;
                n.defaults |= Notification.DEFAULT_LIGHTS;
                n.ledARGB = 0xff00ff00;
                n.ledOnMS = 300;
                n.ledOffMS = 1000;
                n.flags |= Notification.FLAG_SHOW_LIGHTS;
                // The custom layout shows the current time as HH:mm, the title, the description
                // and the app icon, and replaces the standard notification layout through
                // contentView.
                RemoteViews remoteView = new RemoteViews(
                        context.getPackageName(), R.layout.notify_main);
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                remoteView.setTextViewText(R.id.n_time, format.format(date));
                remoteView.setTextViewText(R.id.n_title, msg.title);
                remoteView.setTextViewText(R.id.n_content, msg.content);
                remoteView.setImageViewResource(R.id.n_img, R.drawable.icon);
                n.contentView = remoteView;
                n.defaults |= Notification.DEFAULT_SOUND;
                // The last four digits of the current time, e.g. 123456789 gives 6789, serve as
                // both request code and notification id, so a later message whose time agrees
                // modulo 10000 replaces this notification.
                int requestCode = (int) (System.currentTimeMillis() % 10000);
                Intent intent = new Intent(context, ActivityMainTab.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("PUSH_MSG", msg);
                PendingIntent contentIntent = PendingIntent.getActivity(context,
                        requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                n.contentIntent = contentIntent;
                nManager.notify(requestCode, n);
            }

        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        if ("register".equals(command)) {
            // A result code of 0 means success; any other code does nothing.
            if (message.getResultCode() == 0L) {
                // Push delivery is limited to 10:00 through 22:00 each day.
                MiPushClient.setAcceptTime(context, 10, 0, 22, 0, null);
                SharedPreferences pref = context.getSharedPreferences(
                        "message", Context.MODE_PRIVATE);
                // The preference defaults to true, so topics are fetched unless false has been
                // stored explicitly.
                boolean notify_system = pref.getBoolean(
                        "system", true);
                if (notify_system) {
                    MessageTopicsRequest request = new MessageTopicsRequest(
                            context);
                    // TopicSubscriber reads topics from this same request object once it finishes,
                    // so it must be given the instance that is executed.
                    request.execute(new TopicSubscriber(this, context, request),
                            false);
                }
            }
        } else if ("set-alias".equals(command) || "unset-alias".equals(command)) {

        } else if (MiPushClient.COMMAND_SUBSCRIBE_TOPIC.equals(command)) {
            if (message.getResultCode() == 0L) {
                List<String> args = message.getCommandArguments();
                String topic = null;
                // Only the first command argument is taken as the topic; a null or empty argument
                // list, or an empty topic, skips registration.
                if (args != null && args.size() > 0)
                    topic = args.get(0);
                if (!TextUtils.isEmpty(topic)) {
                    MessageRegRequest regReq = new MessageRegRequest(context,
                            topic);
                    // No callback is passed, so the registration result is not observed here.
                    regReq.execute(null, false);
                }
            }

        } else if (MiPushClient.COMMAND_UNSUBSCRIBE_TOPIC.equals(command)) {

        } else if ("accept-time".equals(command)) {

        }
    }
}
