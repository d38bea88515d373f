/*
 * Callback contract for the request classes: success delivers a typed result, and failure delivers
 * a ServerStatus that may be null.
 */
package com.dangdang.reader.dread.request;

import com.dangdang.zframework.network.command.OnCommandListener;

import java.io.Serializable;

/**
 * 网络请求监听
 */
public interface IRequestListener<T> {

    // 请求成功
    void onRequestSuccess(OnCommandListener.NetResult netResult, T result);

    // 请求失败
    void onRequestFailed(OnCommandListener.NetResult netResult, ServerStatus serverStatus);

    /**
     * Filled by fastjson from the reply's "status" object.
     */
    class ServerStatus implements Serializable {
        public int code;
        public String message;
    }
}
