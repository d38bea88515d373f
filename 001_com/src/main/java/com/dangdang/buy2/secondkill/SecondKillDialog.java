/*
 * Shows a full-screen alert as a window added straight to the WindowManager, kept as one shared
 * instance built from the application context. The constructor inflates the layout, fills its
 * texts, hides the center button, and wires the right button to OkClickListener and the left one
 * to CancelClickListener, both holding this instance. show() adds the view only when overlay
 * permission is granted, first playing the notification sound if that stream's volume is not zero;
 * dismiss() removes the view. The shown flag stops show() from adding the same view twice.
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
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SecondKillDialog {
	private WindowManager windowManager = null;

	private LayoutParams layoutParams = null;
	private View dialogView = null;

	private boolean shown = false;

	private Context context = null;
	public static ChangeQuickRedirect patchRedirect;
	private static SecondKillDialog instance;

	private SecondKillDialog(Context context, final PendingIntent intent) {
		// Only the application context is kept, so the static instance does not retain the
		// caller's Context.
		this.context = context.getApplicationContext();
		windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

		layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.FLAG_BLUR_BEHIND);
		layoutParams.width = LayoutParams.MATCH_PARENT;
		layoutParams.height = LayoutParams.MATCH_PARENT;
		// The window type is set by SystemCompat rather than here.
		SystemCompat.getInstance().setWindowType(layoutParams);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.format = PixelFormat.RGBA_8888;
		dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_beautiful, null);
		//处理背景色
		dialogView.setBackgroundColor(this.context.getResources().getColor(R.color.secondkill_color_notify_bg));
		TextView dialogTitle = (TextView) dialogView.findViewById(R.id.dialog_title);

		dialogTitle.setText(this.context.getString(R.string.secondkill_notify_title));

		TextView dialogMessage = (TextView) dialogView.findViewById(R.id.dialog_message);
		dialogMessage.setText(this.context.getString(R.string.secondkill_notify_message));

		TextView centerButton = (TextView) dialogView.findViewById(R.id.center_bt);
		// Only the left and right buttons are used, so the center one is hidden.
		centerButton.setVisibility(TextView.GONE);
		TextView rightButton = (TextView) dialogView.findViewById(R.id.right_bt);
		rightButton.setText(this.context.getString(R.string.secondkill_notify_ok));
		rightButton.setOnClickListener(new OkClickListener(this, intent));

		TextView leftButton = (TextView) dialogView.findViewById(R.id.left_bt);
		leftButton.setText(this.context.getString(R.string.secondkill_notify_cancel));
		leftButton.setOnClickListener(new CancelClickListener(this));

	}

	public static SecondKillDialog getInstance(Context context, PendingIntent intent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, intent}, null, patchRedirect, true, 18824, new Class[]{Context.class, PendingIntent.class}, SecondKillDialog.class);
		if (result.isSupported) {
			return (SecondKillDialog) result.result;
		}
		// The first call's context and intent build the instance; later calls return it unchanged
		// whatever they pass.
		if (instance == null) {
			instance = new SecondKillDialog(context, intent);
		}
		return instance;
	}

	public final void dismiss() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18825, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		if (dialogView == null) {
			return;
		}

		windowManager.removeView(dialogView);
		// Clearing shown lets a later show() add the view again.
		shown = false;
	}

	public final void show() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18826, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// A second show() while already shown returns here, so addView is not called twice for one
		// view.
		if (dialogView == null || shown) {
			return;
		}

		// Without overlay permission nothing is added and shown stays false.
		if (SystemCompat.getInstance().checkOverlayPermission()) {
			//播放提示音

			Context context = this.context;
			// The sound is skipped when this patch check reports the call handled or the context
			// is null; the window is still added.
			if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 18827, new Class[]{Context.class}, Void.TYPE).isSupported
					&& context != null) {
				Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				MediaPlayer mediaPlayer = new MediaPlayer();
				try {
					mediaPlayer.setDataSource(context, notification);
					AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
					// With notification volume at zero the player is released unused; otherwise it
					// plays once and releases itself on completion.
					if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
						mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
						mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
							}
						});
						mediaPlayer.prepare();
						mediaPlayer.start();
					} else {
						mediaPlayer.release();
					}
				} catch (Exception e) {
					// A failing data source or prepare only releases the player and logs the
					// error; the dialog is shown anyway.
					mediaPlayer.release();
					e.printStackTrace();
				}
			}
			windowManager.addView(dialogView, layoutParams);
			windowManager.updateViewLayout(dialogView, layoutParams);
			shown = true;
		}
	}
}
