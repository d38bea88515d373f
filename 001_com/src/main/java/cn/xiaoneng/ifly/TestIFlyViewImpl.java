/*
 * Implements IFlyView by writing each callback and its arguments to the log at error level under
 * the IFlyTest tag, the same tag the test presenter uses, so both sides of an exchange can be read
 * in one filtered log.
 */
package cn.xiaoneng.ifly;

import android.util.Log;

/**
 * Description: IFlyView测试实现类
 */

public class TestIFlyViewImpl implements IFlyView {

    private static final String TAG = "IFlyTest";

    @Override
    public void onIFlyDestroy() {
        Log.e(TAG, "View ----- onIFlyDestroy");
    }

    @Override
    public void onInit(int errorCode) {
        Log.e(TAG, "View ----- onInit, errorCode : " + errorCode);
    }

    @Override
    public void onVolumeChanged(int volume) {
        Log.e(TAG, "View ----- onVolumeChanged, volume : " + volume);
    }

    @Override
    public void onBeginOfSpeech() {
        Log.e(TAG, "View ----- onBeginOfSpeech");
    }

    @Override
    public void onEndOfSpeech() {
        Log.e(TAG, "View ----- onEndOfSpeech");
    }

    @Override
    public void onResult(String json, boolean isLast) {
        // The isLast value is logged exactly as received from the presenter.
        Log.e(TAG, "View ----- onResult, string : " + json + ", isLast : " + isLast);
    }

    @Override
    public void onError(int errorCode) {
        Log.e(TAG, "View ----- onError, errorCode : " + errorCode);
    }

    @Override
    public void onLost() {
        Log.e(TAG, "View ----- onLost");
    }
}
