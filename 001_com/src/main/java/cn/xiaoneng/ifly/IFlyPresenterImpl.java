/*
 * Wraps the iFlytek SpeechRecognizer as a main-thread Handler singleton that relays recognizer
 * callbacks to one IFlyView. Each SDK callback is packed into a Message holding a code, two ints
 * and an object, and handleMessage calls the matching view method on the main looper. init must
 * run first: it stores the view and creates the recognizer, and until then start, stop and cancel
 * do nothing and isListening returns false. destroy queues a message tagged with the current view
 * so that only that view is torn down.
 */
package cn.xiaoneng.ifly;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import cn.xiaoneng.chatcore.GlobalParam;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

/**
 * Description: 讯飞语音识别类
 */

public class IFlyPresenterImpl extends Handler implements IFlyPresenter, InitListener, RecognizerListener {

    /**
     * ON_INIT through ON_LOST count up from 0 to 7, and ON_DESTROY is -1 so it cannot collide with
     * them.
     */
    private static final int ON_INIT = 0;
    private static final int ON_VOLUME_CHANGED = ON_INIT + 1;
    private static final int ON_BEGIN_OF_SPEECH = ON_VOLUME_CHANGED + 1;
    private static final int ON_END_OF_SPEECH = ON_BEGIN_OF_SPEECH + 1;
    private static final int ON_RESULT = ON_END_OF_SPEECH + 1;
    private static final int ON_ERROR = ON_RESULT + 1;
    private static final int ON_EVENT = ON_ERROR + 1;
    private static final int ON_LOST = ON_EVENT + 1;
    private static final int ON_DESTROY = -1;

    private SpeechRecognizer mRecognizer;
    private IFlyView mIFlyView;

    /**
     * The instance is built when getInstance first touches Holder, bound to the main looper so
     * every message is handled on the UI thread.
     */
    private static class Holder {
        private static IFlyPresenter mInstance = new IFlyPresenterImpl(Looper.getMainLooper());
    }

    private IFlyPresenterImpl(Looper looper) {
        super(looper);
    }

    public static IFlyPresenter getInstance() {
        return Holder.mInstance;
    }

    @Override
    public void handleMessage(Message msg) {
        // With no view attached every message is dropped, ON_DESTROY included.
        if (mIFlyView == null) {
            return;
        }
        switch (msg.what) {
            // Network state is checked first: when updateNetType returns 0 the view gets onLost,
            // through a queued ON_LOST message, instead of onInit.
            case ON_INIT:
                // 讯飞网络检测代理
                if (GlobalParam.getInstance().updateNetType() == 0) {
                    // 网络异常
                    notifyNetInvalid();
                } else {
                    // 初始化讯飞
                    mIFlyView.onInit(msg.arg1);
                }
                break;
            case ON_VOLUME_CHANGED:
                mIFlyView.onVolumeChanged(msg.arg1);
                break;
            case ON_BEGIN_OF_SPEECH:
                mIFlyView.onBeginOfSpeech();
                break;
            case ON_END_OF_SPEECH:
                mIFlyView.onEndOfSpeech();
                break;
            case ON_RESULT:
                mIFlyView.onResult((String) msg.obj, msg.arg1 == 1);
                break;
            case ON_ERROR:
                mIFlyView.onError(msg.arg1);
                break;
            case ON_LOST:
                mIFlyView.onLost();
                break;
            case ON_DESTROY:
                if (msg.obj != mIFlyView) {
                    // A new view was attached after destroy was called; only the old view is told.
                    if (msg.obj != null) {
                        ((IFlyView) msg.obj).onIFlyDestroy();
                    }
                    break;
                }
                // Clearing the view and removing all queued callbacks and messages keeps anything
                // sent before destroy from reaching the view after onIFlyDestroy.
                mIFlyView.onIFlyDestroy();
                setViewListener(null);
                removeCallbacksAndMessages(null);
                break;
        }
    }

    /**
     * 初始化讯飞识别
     *
     * @param context
     * @param view
     */
    @Override
    public void init(Context context, @NonNull IFlyView view) {
        mIFlyView = view;
        // this is the InitListener, so onInit arrives later as ON_INIT; if creation returns null
        // the view gets onIFlyDestroy at once, on the caller's thread.
        mRecognizer = SpeechRecognizer.createRecognizer(context, this);
        if (mRecognizer == null) {
            // 创建识别器失败
            if (mIFlyView != null) {
                mIFlyView.onIFlyDestroy();
            }
        } else {
            // 初始化参数
            mRecognizer.setParameter("cloud_grammar", null);
            // Along with cloud_grammar above, subject is cleared with null; the rest select the
            // cloud engine and plain-text results, with every value given as a string.
            mRecognizer.setParameter("subject", null);
            mRecognizer.setParameter("engine_type", "cloud");
            mRecognizer.setParameter("result_type", "plain");
            mRecognizer.setParameter("vad_bos", "4000");
            mRecognizer.setParameter("vad_eos", "3000");
            mRecognizer.setParameter("asr_ptt", "1");
        }
    }

    /**
     * 销毁语音识别
     */
    @Override
    public void destroy() {
        // The message carries the view attached now; the recognizer is destroyed right away, while
        // the view is told later, when the queued message runs.
        sendMessageByMethodAndParams(ON_DESTROY, 0, 0, mIFlyView);
        if (mRecognizer != null) {
            mRecognizer.destroy();
        }
    }

    /**
     * 设置view监听器
     *
     * @param iFlyView
     */
    @Override
    public void setViewListener(IFlyView iFlyView) {
        mIFlyView = iFlyView;
    }

    /**
     * 取消讯飞语音识别
     */
    @Override
    public void cancel() {
        if (mRecognizer != null) {
            mRecognizer.cancel();
        }
    }

    /**
     * 当前是否正在语音识别
     *
     * @return true: 是，false: 否
     */
    @Override
    public boolean isListening() {
        if (mRecognizer != null) {
            return mRecognizer.isListening();
        }
        return false;
    }

    /**
     * 开始语音识别
     */
    @Override
    public void startListening() {
        if (mRecognizer != null) {
            // this is also the RecognizerListener, so results and events come back through the
            // callbacks below.
            mRecognizer.startListening(this);
        }
    }

    /**
     * 结束语音识别
     */
    @Override
    public void stopListening() {
        // The view is told end of speech at once, before the recognizer stops; if the recognizer
        // also reports onEndOfSpeech, the view receives it a second time.
        sendMessageByMethodAndParams(ON_END_OF_SPEECH, 0, 0, null);
        if (mRecognizer != null) {
            mRecognizer.stopListening();
        }
    }

    @Override
    public void onInit(int errorCode) {
        sendMessageByMethodAndParams(ON_INIT, errorCode, 0, null);
    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {
        sendMessageByMethodAndParams(ON_VOLUME_CHANGED, volume, 0, null);
    }

    @Override
    public void onBeginOfSpeech() {
        sendMessageByMethodAndParams(ON_BEGIN_OF_SPEECH, 0, 0, null);
    }

    @Override
    public void onEndOfSpeech() {
        sendMessageByMethodAndParams(ON_END_OF_SPEECH, 0, 0, null);
    }

    @Override
    public void onResult(RecognizerResult result, boolean isLast) {
        // arg1 is 1 while more results follow: the view (TransFragment) reads the flag as hasNext.
        sendMessageByMethodAndParams(ON_RESULT, isLast ? 0 : 1, 0, result.getResultString());
    }

    @Override
    public void onError(SpeechError speechError) {
        sendMessageByMethodAndParams(ON_ERROR, speechError.getErrorCode(), 0, null);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        // handleMessage has no case for ON_EVENT, so these messages reach no view method.
        sendMessageByMethodAndParams(ON_EVENT, arg1, arg2, obj);
    }

    @Override
    public void notifyNetInvalid() {
        sendMessageByMethodAndParams(ON_LOST, 0, 0, null);
    }

    private void sendMessageByMethodAndParams(int what, int arg1, int arg2, Object obj) {
        // Message.obtain takes a pooled message with this handler as target, and sendMessage
        // appends it to the main looper's queue.
        Message msg = Message.obtain(this, what, arg1, arg2, obj);
        sendMessage(msg);
    }
}
