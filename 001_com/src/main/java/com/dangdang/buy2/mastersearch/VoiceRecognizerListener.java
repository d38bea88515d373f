/*
 * Connects the speech recogniser's callbacks to VoiceFinder. Start, end, error and success are
 * logged. An error is reported to the finder's callback as an empty result, and each recognition
 * result goes to VoiceFinder.deliverResult. Volume changes and generic events are ignored.
 */
package com.dangdang.buy2.mastersearch;

import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VoiceRecognizerListener implements RecognizerListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VoiceFinder finder;

    VoiceRecognizerListener(VoiceFinder finder) {
        this.finder = finder;
    }

    @Override
    public final void onVolumeChanged(int volume, byte[] bytes) {
    }

    @Override
    public final void onBeginOfSpeech() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16908, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.error("开始说话");
    }

    @Override
    public final void onError(SpeechError error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 16909, new Class[]{SpeechError.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.error("出错：" + error.getPlainDescription(true));
        // An empty string makes VoiceFinderCallback show the too-short or retry message; with no
        // callback set, the error is only logged.
        if (this.finder.callback != null) {
            this.finder.callback.onResult("");
        }
    }

    @Override
    public final void onEndOfSpeech() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16910, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.error("结束说话");
    }

    @Override
    public final void onResult(RecognizerResult results, boolean isLast) {
        if (PatchProxy.proxy(new Object[]{results, isLast ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 16911, new Class[]{RecognizerResult.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.error("成功");
        // Runs for every result the recogniser delivers; isLast is not checked here, so
        // deliverResult receives each chunk.
        VoiceFinder.deliverResult(this.finder, results);
    }

    @Override
    public final void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
}
