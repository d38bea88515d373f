package cn.zenbedex.captchalib.network;

public final class DelayedCallback implements Runnable {
    final NetworkRequest.RequestCallback2 callback;
    final int code;
    final String message;

    DelayedCallback(NetworkRequest.RequestCallback2 requestCallback, int code, String message) {
        this.callback = requestCallback;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        this.callback.onError(this.code, this.message);
    }
}
