/*
 * The two HTTP methods a network request can be sent with.
 */
package com.dangdang.zframework.network;

/**
 * 网络请求常量
 */
public class RequestConstant {

    /**
     * 请求方式
     */
    public enum HttpMode {
        GET,
        POST
    }
}
