package cn.zenbedex.captchalib.network;

import java.net.URL;

/**
 * 异步请求任务
 * <p>
 * 由 {@link HttpRequester#postForm} 提交执行，
 * 执行时调用 {@link HttpRequester#sendRequest} 发送表单请求。
 */
public final class UrlRequestTask implements Runnable {

    /** 请求目标 URL */
    final URL url;
    /** 表单编码后的请求体 */
    final byte[] body;
    /** 结果回调 */
    final HttpRequester.RequestCallback2 callback;

    /**
     * @param url      目标 URL
     * @param body     请求体字节
     * @param callback 结果回调
     */
    UrlRequestTask(URL url, byte[] body, HttpRequester.RequestCallback2 callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public final void run() {
        HttpRequester.sendRequest(this.url, this.body, this.callback);
    }
}
