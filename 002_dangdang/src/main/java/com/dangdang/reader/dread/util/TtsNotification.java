/*
 * Shows, updates and removes the ongoing text-to-speech notification. showNotification keeps the
 * NotificationManager and the Notification in static fields. The update methods and
 * cancelNotification act only while both fields are set, and they repost the same object under one
 * fixed id, so showNotification has to run first. Tapping the notification reopens
 * ReadMainActivity on the book, and the play button sends the playPauseAction broadcast.
 * cancelNotification clears both fields, so later updates do nothing until the next show.
 */
package com.dangdang.reader.dread.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.dangdang.reader.dread.ReadMainActivity;
import com.dangdang.reader.dread.data.BookInfo;
import com.dangdang.reader.lib.R;

/**
 * 听书通知栏Notification 创建和取消
 */
public final class TtsNotification
{
    private static NotificationManager notificationManager;
    private static Notification notification;
    /**
     * A drawable resource id reused as the notification id; it only has to match across every
     * notify and cancel call.
     */
    private static final int notificationId = R.drawable.tts_listen_bg;

    /**
     * 播放/暂停事件
     */
    public static String playPauseAction = "play_pause_action";

    /**
     * 跳Activity来源
     */
    public static String fromTtsNotification = "from_ddtts_notification";

    @SuppressWarnings("deprecation")
    public static void showNotification(Context context, BookInfo bookInfo)
    {
        // The manager is looked up once and kept until cancelNotification clears it.
        if (notificationManager == null)
        {
            /* 用于执行通知操作的服务 */
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        String bookName = bookInfo.getBookName();
        String productId = bookInfo.getDefaultPid();
        String dir = bookInfo.getBookDir();
        String epub = bookInfo.getBookFile();
        int eBookType = bookInfo.getEBookType();

        String ticker = context.getResources().getString(R.string.tts_notifion_tip);

        // 设置状态栏中的小图片
        notification = new Notification(R.drawable.ic_launcher_s, ticker, System.currentTimeMillis());
        
        // FLAG_NO_CLEAR keeps the notification when the user clears all notifications.
        notification.flags = Notification.FLAG_NO_CLEAR;

        Intent intent = new Intent(context, ReadMainActivity.class);
        // These extras carry the book's product id, name, folder, file, type and purchase state
        // for ReadMainActivity.
        intent.putExtra("productid", productId);
        intent.putExtra("book_name", bookName);
        intent.putExtra("book_dir", dir);
        intent.putExtra("book_epub", epub);
        intent.putExtra("booktype", eBookType);
        intent.putExtra("is_bought", bookInfo.isBought());

        // With request code 0 and FLAG_UPDATE_CURRENT, a later call replaces the extras of the
        // existing PendingIntent instead of keeping those of the first book.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notification.contentIntent = pending;

        /* 绑定tts_notification_layout */
        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.tts_notification_layout);

        String bookNameDesc = context.getResources().getString(R.string.tts_book_name_pre) + bookName
                + context.getResources().getString(R.string.tts_book_name_post);
        contentView.setTextViewText(R.id.tts_book_name_tv, bookNameDesc);
        // The time label starts hidden until updateNotification supplies a time.
        contentView.setViewVisibility(R.id.time_tv, View.GONE);

        // Below API level 14 the play/pause button is hidden instead of being given a click
        // action.
        if (Build.VERSION.SDK_INT >= 14)
        {
            Intent playIntent = new Intent();
            playIntent.setAction(playPauseAction);
            PendingIntent playPauseBtn = PendingIntent.getBroadcast(context, 0, playIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            contentView.setOnClickPendingIntent(R.id.play_icon, playPauseBtn);
        }
        else
        {
            contentView.setViewVisibility(R.id.play_icon, View.GONE);
        }

        notification.contentView = contentView;
        notificationManager.notify(notificationId, notification);
    }

    public static void updateNotification(String time)
    {
        if (notificationManager != null && notification != null)
        {
            RemoteViews contentView = notification.contentView;
            // A null time hides the label; any other string is shown exactly as given.
            if (time == null)
            {
                contentView.setViewVisibility(R.id.time_tv, View.GONE);
            }
            else
            {
                contentView.setViewVisibility(R.id.time_tv, View.VISIBLE);
                contentView.setTextViewText(R.id.time_tv, time);
            }
            // On API levels below 14 the button is kept hidden, matching showNotification.
            if (Build.VERSION.SDK_INT < 14)
            {
                contentView.setViewVisibility(R.id.play_icon, View.GONE);
            }
            // Changes to the RemoteViews appear only after the notification is posted again under
            // the same id.
            notificationManager.notify(notificationId, notification);
        }
    }

    public static void updateNotificationPlayState(boolean isPlaying)
    {
        if (notificationManager != null && notification != null)
        {
            RemoteViews contentView = notification.contentView;
            if (isPlaying)
            {
                // While playing, the button shows tts_play_bg; while paused, it shows
                // tts_pause_bg.
                contentView.setImageViewResource(R.id.play_icon, R.drawable.tts_play_bg);
            }
            else
            {
                contentView.setImageViewResource(R.id.play_icon, R.drawable.tts_pause_bg);
            }
            notificationManager.notify(notificationId, notification);
        }
    }

    public static void cancelNotification()
    {
        if (notificationManager != null && notification != null)
        {
            // Clearing both fields after cancelling turns later update calls into no-ops.
            notificationManager.cancel(notificationId);
            notificationManager = null;
            notification = null;
        }
    }
}
