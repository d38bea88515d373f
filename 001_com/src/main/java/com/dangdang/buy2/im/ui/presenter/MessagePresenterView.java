package com.dangdang.buy2.im.ui.presenter;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;

/** 聊天窗的控制器接口 */
public interface MessagePresenterView {

    /** 发送文字 **/
    void sendText(String text);

    /** 处理具体事件 **/
    void handleEvent(int event, DDMessage message,Object ... args);

    /**
     * 仅仅分发code到视图层
     */
    void dispatchCode(int code, int extra);
}
