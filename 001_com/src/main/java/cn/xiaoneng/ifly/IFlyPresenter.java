/*
 * Contract for a speech recognition controller: init binds a view and prepares recognition, start,
 * stop and cancel drive a session, destroy releases it, and notifyNetInvalid reports network loss.
 */
package cn.xiaoneng.ifly;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Description: 讯飞语音识别接口
 */

public interface IFlyPresenter {

    void init(Context context, @NonNull IFlyView view);
    void destroy();
    void setViewListener(IFlyView iFlyView);

    /**
     * 取消讯飞语音识别
     */
    void cancel();

    /**
     * 当前是否正在语音识别
     *
     * @return true: 是，false: 否
     */
    boolean isListening();

    /**
     * 开始语音识别
     */
    void startListening();

    /**
     * 结束语音识别
     */
    void stopListening();

    /**
     * 通知网络连接异常
     */
    void notifyNetInvalid();
}
