/*
 * Implements IFlyPresenter by only writing each call to the log at error level under the IFlyTest
 * tag, with no recognizer behind it.
 */
package cn.xiaoneng.ifly;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Description: IFlyPresenter测试实现类
 */

public class TestIFlyPresenterImpl implements IFlyPresenter {

    private static final String TAG = "IFlyTest";

    @Override
    public void init(Context context, @NonNull IFlyView view) {
        // The context is ignored and the view is never called, so no onInit or other callback ever
        // reaches it.
        Log.e(TAG, "Presenter ----- init");
    }

    @Override
    public void destroy() {
        Log.e(TAG, "Presenter ----- destroy");
    }

    @Override
    public void setViewListener(IFlyView iFlyView) {
        Log.e(TAG, "Presenter ----- setViewListener, iFlyView : " + iFlyView);
    }

    @Override
    public void cancel() {
        Log.e(TAG, "Presenter ----- cancel");
    }

    @Override
    public boolean isListening() {
        Log.e(TAG, "Presenter ----- isListening");
        // Fixed at false, since nothing is ever started.
        return false;
    }

    @Override
    public void startListening() {
        Log.e(TAG, "Presenter ----- startListening");
    }

    @Override
    public void stopListening() {
        Log.e(TAG, "Presenter ----- stopListening");
    }

    @Override
    public void notifyNetInvalid() {
        Log.e(TAG, "Presenter ----- notifyNetInvalid");
    }
}
