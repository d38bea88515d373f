/*
 * Handles two broadcast actions: a connectivity change clears a pending-check flag kept through
 * NetworkUtils, and a debug action whose "debug_info" extra selects one of three branches. Those
 * branches log channel details, open the last @-separated segment of the string through UrlRouter,
 * or post a notification. That notification opens ActivityMainTab with a PushMessage built from an
 * @-separated title, content and URL.
 */
package com.dangdang.buy2.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.PushMessage;
import com.dangdang.buy2.im.ui.util.UrlRouter;

public class NetCheckReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DDApplication application = (DDApplication) context
                .getApplicationContext();
        final String action = intent.getAction();
        // The flag is written only when it is currently set, so a connectivity change with no
        // pending check writes nothing.
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (NetworkUtils.isCheckPending(context))
                NetworkUtils.setCheckPending(context, false);
        } else if (intent.getAction().equals("com.dangdang.buy2.action.debug_info")) {
            String debug_info = intent.getStringExtra("debug_info");
            if (!TextUtils.isEmpty(debug_info)) {
                // Only the exact value testuser reaches the logging branch; the startsWith checks
                // below are not tried for it.
                if (debug_info.equals("testuser")) {
                    String apkName = intent.getStringExtra("apk_name");
                    StringBuffer buffer = new StringBuffer();
                    // Fields are joined with # as key=value pairs, e.g.
                    // channel_code_p=X#channel_code_a=Y#apk_name=Z; if the package info lookup
                    // throws, only the middle field is left out.
                    buffer.append("channel_code_p="
                            + com.dangdang.core.utils.ChannelUtils.getChannel(application));
                    try {
                        String channel = context
                                .getPackageManager()
                                .getApplicationInfo(context.getPackageName(),
                                        PackageManager.GET_META_DATA).metaData
                                .getString("UMENG_CHANNEL");
                        buffer.append("#channel_code_a=" + channel);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    buffer.append("#apk_name=" + apkName);
                    // The collected string is logged at error level under the DD_Debug tag.
                    Log.e("DD_Debug", buffer.toString());
                } else if (debug_info.startsWith("debug_cms")) {
                    String[] debugs = debug_info.split("@");
                    // The last @-separated segment is used as the URL, so debug_cms@a@b opens b;
                    // with no @ the whole string, prefix included, is passed on.
                    UrlRouter.openUrl(context, debugs[debugs.length - 1]);
                } else if (debug_info.startsWith("debug_notify")) {
                    // format: debug_notify@title@content@url
                    String[] debugs = debug_info.split("@");
                    // At least four segments are needed and segments after the URL are ignored;
                    // because split drops trailing empty strings, debug_notify@t@c@ yields only
                    // three and posts nothing.
                    if (debugs.length > 3) {
                        String title = debugs[1];
                        String content = debugs[2];
                        String url = debugs[3];
                        if (!TextUtils.isEmpty(url)) {
                            long when = System.currentTimeMillis();
                            NotificationManager nManager = (NotificationManager) context
                                    .getSystemService(Context.NOTIFICATION_SERVICE);
                            Notification n = new Notification(R.drawable.icon,
                                    content, when);
                            n.tickerText = content;
                            n.flags |= Notification.FLAG_AUTO_CANCEL;
                            n.defaults |= Notification.DEFAULT_SOUND;
                            n.defaults |= Notification.DEFAULT_LIGHTS;
                            n.ledARGB = 0xff00ff00;
                            n.ledOnMS = 300;
                            n.ledOffMS = 1000;
                            n.flags |= Notification.FLAG_SHOW_LIGHTS;
                            // The last four decimal digits of the timestamp are used, e.g.
                            // 123456789 gives 6789; the value is both the PendingIntent request
                            // code and the notification id, so times that agree modulo 10000 share
                            // an id and the later notification replaces the earlier one.
                            int requestCode = (int) (when % 10000);
                            Intent intent_ = new Intent(context,
                                    ActivityMainTab.class);
                            // CLEAR_TOP closes activities above an existing ActivityMainTab in its
                            // task instead of stacking another instance on top.
                            intent_.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            PushMessage push_msg = new PushMessage();
                            push_msg.title = title;
                            push_msg.content = content;
                            push_msg.gotoPage = url;
                            intent_.putExtra("PUSH_MSG", push_msg);
                            // With FLAG_UPDATE_CURRENT, a matching PendingIntent with the same
                            // request code keeps its identity but has its extras replaced by this
                            // PUSH_MSG.
                            PendingIntent contentIntent = PendingIntent
                                    .getActivity(context, requestCode, intent_,
                                            PendingIntent.FLAG_UPDATE_CURRENT);
                            n.setLatestEventInfo(context, title, content,
                                    contentIntent);
                            nManager.notify(requestCode, n);
                        }
                    }
                }
            }
        }
    }

}
