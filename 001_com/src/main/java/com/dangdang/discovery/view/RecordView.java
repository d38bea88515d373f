/*
 * Microphone recorder view. A tap on the icon starts recording after permission, storage and
 * free-space checks; this also stops AudioPlayer playback and takes transient audio focus. A
 * second tap stops the recording. startRecording writes AMR-NB audio to a time-stamped file and
 * starts AmplitudeThread. Every 200 ms that thread turns the recorder's peak amplitude into a
 * level message 0 to 4 for StatusHandler. After five minutes it sends message 1000 so the handler
 * calls stopRecording. stopRecording and cancelRecording both go through releaseRecorder; a take
 * that is too short, and a recorder error, both delete the file.
 */
package com.dangdang.discovery.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.util.AudioPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

/**
 * 语音录音控件
 *
 */
@NBSInstrumented
public class RecordView extends FrameLayout implements MediaRecorder.OnErrorListener, View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    private Context context;

    private ImageView micIcon;// 录音

    private View overlayView;

    /**
     * Toggle read by onClick. It is set true only after recorder.start() returns and cleared first
     * in releaseRecorder.
     */
    private boolean recording;

    private MediaRecorder recorder;

    /**
     * The mic icon's measured width, taken on the first successful setup. While it is above 0, the
     * overlay layout is not computed again.
     */
    private int cachedWidth;

    private RecordCallback callback;

    private AmplitudeThread amplitudeThread;

    /**
     * Null until the first start attempt. stopRecording and cancelRecording do nothing while it is
     * empty.
     */
    private String outputPath = null;

    /**
     * Built in the constructor with no looper argument, so it delivers messages on the thread that
     * created the view. AmplitudeThread sends to it from its own thread.
     */
    private Handler statusHandler;

    /**
     * Wall-clock start time in ms. It is used both for the one-second minimum and for the
     * five-minute limit.
     */
    private long recordStartTime;

    private int tickCount; // 模拟动画中的一个计数器

    public interface RecordCallback {
    }

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // If patchRedirect handles construction, none of the setup below runs and every view field
        // stays null.
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 28624, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;
        this.context = context;
        this.statusHandler = new StatusHandler();
        // attachToRoot is true, so the layout's children are added to this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_record, this, true);
        this.micIcon = (ImageView) findViewById(R.id.record_button);
        this.micIcon.setImageResource(R.drawable.record_idle);
        this.overlayView = findViewById(R.id.record_overlay);
        this.micIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 28630, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The recording flag alone decides between starting and stopping.
        if (recording == false) {
            // 这里检查一下录音权限问题
            boolean hasRecordPermission = false;
            // The permission check can itself be answered by patchRedirect; otherwise
            // CommonUtils.hasPermission decides.
            PatchProxyResult permissionResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28629, new Class[0],
                    Boolean.TYPE);
            if (permissionResult.isSupported) {
                hasRecordPermission = (Boolean) permissionResult.result;
            } else {
                hasRecordPermission = CommonUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO);
            }
            // Checks run in this order: permission, SD-card directory, free space. The first one
            // that fails shows its toast, and nothing is started.
            if (hasRecordPermission == false) {
                showToast(R.string.record_failed);
            } else if (CommonUtils.ensureSdCardDirectory() == false) {
                // 检查是否有SD卡
                showToast(R.string.record_no_sdcard);
            } else if (CommonUtils.getAvailableSdCardSize() < 1) {
                // 检查空间是否充足
                showToast(R.string.record_no_space);
            } else {
                // 退出所有正在播放的语音
                AudioPlayer.getInstance(context).stopAll();
                // 请求音频焦点
                boolean success = requestAudioFocus(true);
                // If focus is denied, nothing starts and no toast is shown, and outputPath keeps
                // its previous value.
                if (success) {
                    // The name is built from the current time in ms (record<millis>.amr), so each
                    // start gets its own file in the record directory.
                    outputPath = CommonUtils.getRecordDir(context) + File.separator + "record" + System.currentTimeMillis() + ".amr";
                    startRecording();
                }
            }
        } else {
            // A tap while recording stops it the same way as the five-minute timeout.
            stopRecording();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void startRecording() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28631, new Class[0], Void.TYPE).isSupported)
            return;
        try {
            // MediaRecorder needs this order: source, then format, then encoder and output file,
            // then prepare and start. Calling them out of order throws IllegalStateException,
            // which the catch below handles.
            this.recorder = new MediaRecorder();
            this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            this.recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            this.recorder.setOutputFile(outputPath);
            this.recorder.setOnErrorListener(this);
            this.recorder.setOnInfoListener(new RecordInfoListener(this));
            this.recorder.prepare();
            this.recorder.start();
            // The flag and start time are set only after start() returns, so a failed setup leaves
            // recording false.
            this.recording = true;
            this.recordStartTime = System.currentTimeMillis();
            // 启动录音采样线程和动画
            this.amplitudeThread = new AmplitudeThread();
            // The thread reads recorder and recordStartTime, so it starts only after both are set.
            this.amplitudeThread.start();
            // 获取初始的几何属性
            if (cachedWidth <= 0) {
                cachedWidth = micIcon.getMeasuredWidth();
                int height = micIcon.getMeasuredHeight();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(cachedWidth / 2, height / 2);
                lp.gravity = Gravity.CENTER;
                overlayView.setLayoutParams(lp);
                overlayView.setLeft(micIcon.getLeft());
            }
            this.micIcon.setImageResource(R.drawable.record_active);
        } catch (Exception e) {
            showToast(R.string.record_failed);
            e.printStackTrace();
        }
    }

    private void releaseRecorder() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28628, new Class[0], Void.TYPE).isSupported)
            return;
        // Cleared before the recorder is stopped, so the next tap starts a new recording even if
        // stop() throws below.
        this.recording = false;
        requestAudioFocus(false);
        if (amplitudeThread != null) {
            // quit() only clears the flag. The thread ends at its next loop check, within one 200
            // ms sleep.
            amplitudeThread.quit();
            amplitudeThread = null;
        }
        try {
            if (this.recorder != null) {
                // MediaRecorder.stop() throws a RuntimeException when no valid audio was captured,
                // for example right after start. The catch absorbs it.
                this.recorder.stop();
                this.recorder.release();
                this.recorder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopRecording() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28625, new Class[0], Void.TYPE).isSupported)
            return;
        // 先恢复图标,并停止计数动画
        if (TextUtils.isEmpty(outputPath) == false && recorder != null) {
            releaseRecorder();
            // 这里要判断是否时间太短
            long time = System.currentTimeMillis() - recordStartTime;
            // Example: an 800 ms take is below 1000, so it gets the too-short toast, its file is
            // deleted and the icon is reset.
            if (time < 1000) {
                showToast(R.string.record_too_short);
                new File(outputPath).delete();
                micIcon.setImageResource(R.drawable.record_idle);
                return;
            }
            // 这里判断一下文件的大小
            File file = new File(outputPath);
            long size = file.length();
            // A take under 1024 bytes only shows a toast and returns here.
            if (size < 1024) {
                showToast(R.string.record_too_small);
                return;
            }
            // 停止动画
            micIcon.setImageResource(R.drawable.record_idle);
        }
    }

    final void cancelRecording() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28634, new Class[0], Void.TYPE).isSupported)
            return;
        // Same guard as stopRecording. A cancel also deletes the partial file, whatever its
        // length.
        if (TextUtils.isEmpty(outputPath) == false && recorder != null) {
            releaseRecorder();
            showToast(R.string.record_cancelled);
            new File(outputPath).delete();
        }
    }

    private boolean requestAudioFocus(boolean focus) {
        // The boolean is passed to patchRedirect as byte 1 or 0.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{focus ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 28627,
                new Class[]{boolean.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int result = 0;
        if (focus) {
            // Asks for transient focus on the music stream with no change listener. It counts as
            // success only when the result is AUDIOFOCUS_REQUEST_GRANTED.
            result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            // Abandons with the same null listener used in the request. releaseRecorder ignores
            // the returned value.
            result = am.abandonAudioFocus(null);
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    // 弹出toast
    private void showToast(int resId) {
        if (PatchProxy.proxy(new Object[]{resId}, this, patchRedirect, false, 28626, new Class[]{int.class}, Void.TYPE).isSupported)
            return;
        ToastManager.getInstance(context).showText(context.getString(resId));
    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra) {
        if (PatchProxy.proxy(new Object[]{mediaRecorder, what, extra}, this, patchRedirect, false, 28635, new Class[]{MediaRecorder.class, int.class, int.class}, Void.TYPE).isSupported)
            return;
        // Any recorder error cancels the take: the recorder is released, a toast is shown and the
        // file is deleted.
        cancelRecording();
    }

    @SuppressLint("HandlerLeak")
    private final class StatusHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 28639, new Class[]{Message.class}, Void.TYPE).isSupported)
                return;
            // tickCount advances on every message and wraps after 7. Starting from 0 it runs 1, 2,
            // ..., 7, then -1 + 1 = 0.
            if (tickCount == 7) {
                tickCount = -1;
            }
            tickCount++;
            // 1000 录音超时，停止录音
            if (msg.what == 1000) {
                stopRecording();
                return;
            }
            if (callback != null) {
                RecordCallback listener = callback;
                int what = msg.what;
            }
        }
    }

    private final class AmplitudeThread extends Thread {
        public static ChangeQuickRedirect patchRedirect;

        private volatile boolean running = true;

        public final void quit() {
            this.running = false;
        }

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28638, new Class[0], Void.TYPE).isSupported)
                return;
            // The loop ends on quit(), on the self-stop below, or when releaseRecorder has cleared
            // recorder.
            while (running && recorder != null) {
                // Roughly 10·log10 of the peak since the previous call. A peak of 1000 gives 30,
                // which is level 2. A peak of 32767 gives about 45, which is level 4. A peak of 0
                // gives log(0) = -Infinity, which casts to Integer.MIN_VALUE and so becomes level
                // 0.
                int sound = (int) (10 * Math.log(recorder.getMaxAmplitude()) / Math.log(10));
                if (sound < 25) {
                    // 第一个帧
                    statusHandler.sendEmptyMessage(0);
                } else if (sound < 30) {
                    statusHandler.sendEmptyMessage(1);
                } else if (sound < 35) {
                    statusHandler.sendEmptyMessage(2);
                } else if (sound < 40) {
                    statusHandler.sendEmptyMessage(3);
                } else {
                    statusHandler.sendEmptyMessage(4);
                }
                long duration = System.currentTimeMillis() - recordStartTime;
                if (callback != null) {
                    RecordCallback listener = callback;
                }
                // 1000 * 60 * 5 = 300000 ms. The thread stops itself, and stopRecording then runs
                // on statusHandler's thread.
                if (duration > 1000 * 60 * 5) {
                    statusHandler.sendEmptyMessage(1000);
                    running = false;
                }
                try {
                    // A sampling period of 200 ms, giving about five level messages per second.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
