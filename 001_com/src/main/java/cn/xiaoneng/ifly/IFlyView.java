package cn.xiaoneng.ifly;

/**
 * Description: 讯飞View接口
 */

public interface IFlyView {

    /**
     * Called when the recognizer cannot be created and when destroy is processed. After the latter
     * the view is detached.
     */
    void onIFlyDestroy();

    /**
     * 讯飞识别初始化结果
     *
     * @param errorCode 结果
     */
    void onInit(int errorCode);

    /**
     * 音量变化
     *
     * @param volume 音量值
     */
    void onVolumeChanged(int volume);

    /**
     * 可以说话
     */
    void onBeginOfSpeech();

    /**
     * 停止说话
     */
    void onEndOfSpeech();

    /**
     * 识别结果
     *
     * @param json  识别结果
     * @param isLast    是否是最后一个结果
     */
    void onResult(String json, boolean isLast);

    /**
     * 错误提示
     *
     * @param errorCode 错误码
     */
    void onError(int errorCode);

    /**
     * 网络异常
     */
    void onLost();
}
