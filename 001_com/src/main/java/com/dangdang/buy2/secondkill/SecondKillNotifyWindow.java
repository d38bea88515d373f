/*
 * Shows a full-screen overlay alert for seckill reminders through WindowManager, built once from
 * the dialog_beautiful layout. getInstance creates a single shared window, and the constructor
 * wires its right button to a ConfirmClickListener and its left button to a CancelClickListener.
 * Both listeners call back into dismiss. show adds the view only when overlay permission is
 * granted and it is not already showing, and plays the notification sound first if that stream's
 * volume is not zero. isShowing is the shared flag that stops the view being added twice.
 */
package com.dangdang.buy2.secondkill;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 秒杀提醒悬浮窗.
 */
public class SecondKillNotifyWindow {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One process-wide window. The context and intent from the first getInstance call are the ones
     * kept.
     */
    private static SecondKillNotifyWindow instance;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;
    private View contentView = null;
    /**
     * Set by show after addView and cleared by dismiss. show uses it to refuse a second addView of
     * the same view.
     */
    private boolean isShowing = false;
    private Context context = null;
    /**
     * private constructor.
     */
    private SecondKillNotifyWindow(Context context, PendingIntent intent) {
        // Only the application context is kept, so the singleton does not hold on to the caller's
        // own context.
        this.context = context.getApplicationContext();
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        // 窗口参数.
        layoutParams = new WindowManager.LayoutParams(-1, 4);
        // These replace the width and height given to the constructor above, so the overlay covers
        // the full screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        SystemCompat.getInstance().setupLayoutParams(layoutParams);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.format = PixelFormat.RGBA_8888;
        // 根据XML加载View.
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_beautiful, null);
        // The background color is applied to the whole full-screen view, so it also fills the area
        // around the dialog content.
        contentView.setBackgroundColor(this.context.getResources().getColor(R.color.secondkill_color_notify_bg));
        TextView title = (TextView) contentView.findViewById(R.id.dialog_title);
        title.setText(this.context.getString(R.string.secondkill_notify_title));
        TextView message = (TextView) contentView.findViewById(R.id.dialog_message);
        message.setText(this.context.getString(R.string.secondkill_notify_message));
        TextView centerButton = (TextView) contentView.findViewById(R.id.center_bt);
        // The layout has three buttons. The center one is hidden, leaving cancel on the left and
        // confirm on the right.
        centerButton.setVisibility(View.GONE);
        TextView rightButton = (TextView) contentView.findViewById(R.id.right_bt);
        rightButton.setText(this.context.getString(R.string.secondkill_notify_ok));
        // The PendingIntent is captured only here. Later getInstance calls with another intent do
        // not change what confirm sends.
        rightButton.setOnClickListener(new ConfirmClickListener(this, intent));
        TextView leftButton = (TextView) contentView.findViewById(R.id.left_bt);
        leftButton.setText(this.context.getString(R.string.secondkill_notify_cancel));
        leftButton.setOnClickListener(new CancelClickListener(this));
    }

    public static SecondKillNotifyWindow getInstance(Context context, PendingIntent intent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, intent}, null, changeQuickRedirect, true, 22376, new Class[]{Context.class, PendingIntent.class}, SecondKillNotifyWindow.class);
        if (patchProxyResult.isSupported) {
            return (SecondKillNotifyWindow) patchProxyResult.result;
        }
        // The check is lazy and unsynchronized. The first caller's context and intent build the
        // window, and every later call returns that instance unchanged.
        if (instance == null) {
            instance = new SecondKillNotifyWindow(context, intent);
        }
        return instance;
    }

    /**
     * 隐藏弹框.
     */
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If there is no content view, nothing is removed and isShowing keeps its value.
        if (contentView == null) return;
        windowManager.removeView(contentView);
        isShowing = false;
    }

    /**
     *  显示弹框.
     */
    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns early while showing, so repeated reminders do not add the view again or replay
        // the sound.
        if (contentView == null || isShowing) return;
        // 只有开启了悬浮窗权限才操作.
        if (SystemCompat.getInstance().canDrawOverlays()) {
            // A second patch check guards only the sound step. If a patch handles it, the sound is
            // skipped but the window is still added below.
            if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22379, new Class[]{Context.class}, Void.TYPE).isSupported) {
                if (context != null) {
                    Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    MediaPlayer mp = new MediaPlayer();
                    try {
                        mp.setDataSource(context, notification);
                        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                        // With the notification stream at volume 0, nothing plays and the player
                        // is released right away.
                        if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
                            mp.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                            // Releases the player once playback ends, so each show that plays
                            // sound frees its own MediaPlayer.
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer player) {
                                    player.release();
                                }
                            });
                            mp.prepare();
                            mp.start();
                        } else {
                            mp.release();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure in setting the data source, preparing or starting is logged,
                        // the player is released, and the window is still shown.
                        mp.release();
                    }
                }
            }
            //根据设置的参数，将contentView（任何View对象）作为一个新的窗口，加到屏幕上
            windowManager.addView(contentView, layoutParams);
            // 此方法用于更新一个View对象的布局参数
            windowManager.updateViewLayout(contentView, layoutParams);
            // Set only after the view is added. If overlay permission is missing, the flag stays
            // false and a later show can try again.
            isShowing = true;
        }
    }
}
