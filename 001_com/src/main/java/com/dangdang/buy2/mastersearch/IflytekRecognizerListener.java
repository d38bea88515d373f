/*
 * Relays recognizer events from the iflytek SDK to VoiceFinder. Speech start, speech end and each
 * result are logged. Results go to VoiceFinder.handleResult for parsing, while an error becomes an
 * empty string sent to the finder's callback. Volume and generic events are ignored.
 */
package com.dangdang.buy2.mastersearch;

import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IflytekRecognizerListener implements RecognizerListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VoiceFinder finder;

    IflytekRecognizerListener(VoiceFinder finder) {
        this.finder = finder;
    }

    @Override
    public final void onBeginOfSpeech() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20119, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.error("开始说话");
    }

    @Override
    public final void onError(SpeechError error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 20120, new Class[]{SpeechError.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.error("出错：" + error.getPlainDescription(true));
        // The callback may be unset; when it is set, the empty string is its failure signal, which
        // VoiceResultListener reports as either too short or unrecognized speech.
        if (this.finder.callback != null) {
            this.finder.callback.onResult("");
        }
    }

    @Override
    public final void onEndOfSpeech() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20121, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.error("结束说话");
    }

    @Override
    public final void onResult(RecognizerResult results, boolean isLast) {
        if (PatchProxy.proxy(new Object[]{results, Byte.valueOf(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20122, new Class[]{RecognizerResult.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.error("成功");

        // isLast is not checked, so every partial and final result reaches handleResult.
        this.finder.handleResult(results);
    }

    @Override
    public final void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    @Override
    public final void onVolumeChanged(int arg0, byte[] arg1) {
    }
}
