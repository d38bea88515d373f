/*
 * Receives VoiceFinder results and states for SearchPresenter2. A recognized keyword is shown at
 * once and searched 500 ms later. An empty one gets one of two messages, chosen using the speech
 * start time that onListeningChanged records, and a task posted 500 ms later resets the view.
 */
package com.dangdang.buy2.mastersearch;

import android.os.Handler;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VoiceResultListener implements VoiceFinder.VoiceCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchPresenter2 presenter;

    VoiceResultListener(SearchPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 20098, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (this.presenter.isViewGone()) {
            return;
        }

        if (!StringUtils.isEmpty(keyword)) {
            this.presenter.view.showText(keyword);
            // new Handler() binds to the calling thread's Looper, so onResult must run on a thread
            // that has one.
            new Handler().postDelayed(new DelayedKeywordSearchTask(this, keyword), 500L);
        } else if (System.currentTimeMillis() - this.presenter.lastVoiceStartTime < 1000L) {
            this.presenter.view.showText("说话时间太短 请长按说话");
            new Handler().postDelayed(new ShortSpeechTipTask(this), 500L);
        } else {
            this.presenter.view.showText("语音未能识别，请重试");
            new Handler().postDelayed(new UnrecognizedTipTask(this), 500L);
        }
    }

    @Override
    public final void onListeningChanged(boolean onSpeaking) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(onSpeaking ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20099, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (onSpeaking) {
            // Only the start of speaking is stored; a false value leaves both the time and the
            // permission flag unchanged.
            this.presenter.lastVoiceStartTime = System.currentTimeMillis();
            this.presenter.view.setPermissionGranted(true);
        }
    }

    @Override
    public final void onPermissionResult(boolean showTips) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(showTips ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20100, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (showTips) {
            this.presenter.view.clearList();
        }
    }
}
