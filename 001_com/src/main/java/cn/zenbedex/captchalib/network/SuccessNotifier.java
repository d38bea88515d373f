package cn.zenbedex.captchalib.network;

/**
 * 请求成功通知
 * <p>
 * 执行时回调 onSuccess
 */
public final class SuccessNotifier implements Runnable {
    /** 网络请求回调 */
    final HttpRequester.RequestCallback2 callback;
    /** 请求成功返回结果 */
    final String result;

    /**
     * @param callback 网络请求回调
     * @param result   请求成功返回结果
     */
    SuccessNotifier(HttpRequester.RequestCallback2 callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.onSuccess(this.result);
    }
}
