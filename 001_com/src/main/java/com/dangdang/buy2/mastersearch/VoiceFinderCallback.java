/*
 * Receives the voice finder's events for SearchPresenter. When listening starts, it stores the
 * time and marks permission granted. A granted permission clears the list. Each result shows text
 * at once and then, 500 ms later, runs one of three delayed tasks.
 */
package com.dangdang.buy2.mastersearch;

import android.os.Handler;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VoiceFinderCallback implements VoiceFinder.VoiceCallback {
	public static ChangeQuickRedirect patchRedirect;
    final SearchPresenter presenter;

    VoiceFinderCallback(SearchPresenter searchPresenter) {
        presenter = searchPresenter;
    }

    @Override
    public final void onResult(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 16888, new Class[]{String.class}, Void.TYPE).isSupported || presenter.isDetached()) {
            return;
        }
        // Non-empty text is searched through VoiceResultTask. An empty result within 1000 ms of
        // listening start (for example at 600 ms) counts as too short; a later empty result counts
        // as unrecognised. Both of those lead back to the listening prompt.
        if (!CommonUtils.isEmptyString(str)) {
            presenter.view.showText(str);
            // new Handler() uses the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread.
            new Handler().postDelayed(new VoiceResultTask(this, str), 500);
        } else if (System.currentTimeMillis() - presenter.lastVoiceTime < 1000) {
            presenter.view.showText("说话时间太短 请长按说话");
            new Handler().postDelayed(new ListeningHintTask(this), 500);
        } else {
            presenter.view.showText("语音未能识别，请重试");
            new Handler().postDelayed(new ListeningResetTask(this), 500);
        }
    }

    @Override
    public final void onListeningChanged(boolean listening) {
        if (PatchProxy.proxy(new Object[]{listening ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 16889, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (listening) {
            // Sets the start time that onResult measures against.
            presenter.lastVoiceTime = System.currentTimeMillis();
            presenter.view.setPermissionGranted(true);
        }
    }

    @Override
    public final void onPermissionResult(boolean granted) {
        if (!PatchProxy.proxy(new Object[]{granted ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 16890, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported && granted) {
            presenter.view.clearList();
        }
    }
}
