/*
 * Counts down a recording, updating a DDRecordVideoActivity's progress bar and time label every 20
 * ms. When the count expires it stops recording and shows a toast naming the limit.
 */
package com.dangdang.buy2.widget.album;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : 视频拍摄的计时器
 */
public final class RecordCountDownTimer extends CountDownTimer {
    public static ChangeQuickRedirect patchRedirect;
    final DDRecordVideoActivity activity;

    RecordCountDownTimer(DDRecordVideoActivity activity, long millisInFuture) {
        // Ticks every 20 ms; onTick measures progress against maxSeconds rather than against
        // millisInFuture.
        super(millisInFuture, 20);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, patchRedirect, false, 26209, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (activity.progressView != null) {
            // Fraction of maxSeconds elapsed: with maxSeconds 15 and 6000 ms left, (15000 - 6000)
            // / 15000 = 0.6.
            float progress = (((float) (activity.maxSeconds * 1000 - millisUntilFinished)) * 1.0f) / ((float) (activity.maxSeconds * 1000));
            activity.progressView.setProgress(progress);
        }
        if (activity.timeView != null) {
            // Same example: ceil(6000 / 1000) = 6, so sec = 9 and the label reads 00:09, while
            // recordSeconds = 15 - 9 = 6.
            int sec = (int) (((double) activity.maxSeconds) - Math.ceil((double) (((float) millisUntilFinished) / 1000.0f)));
            activity.recordSeconds = activity.maxSeconds - sec;
            if (sec < 10) {
                TextView textView = activity.timeView;
                textView.setText("00:0" + String.valueOf(sec));
            } else if (millisUntilFinished <= 40) {
                activity.timeView.setText(activity.enterType == 1 ? "00:30" : "00:15");
                if (activity.progressView != null) {
                    activity.progressView.setProgress(1.0f);
                }
            } else {
                TextView textView2 = activity.timeView;
                textView2.setText("00:" + String.valueOf(sec));
            }
        }
    }


    @Override
    public final void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26210, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.stopRecording();
        ToastManager.showToast(activity.enterType == 1 ? "最多拍摄30s视频" : "最多拍摄15s视频");
    }
}
