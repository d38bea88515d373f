package com.dangdang.zframework.network.command;

/**
 * What a request of the reader hands back: the answer's body on success, or the failure, with what
 * was sent and how the server answered.
 */
public interface OnCommandListener<T> {

    void onSuccess(T result, NetResult netResult);

    void onFailed(NetResult netResult);

    /** The request's URL and the HTTP status it got (0 when no answer came). */
    class NetResult {
        public String url;
        public int statusCode;

        public NetResult(String url, int statusCode) {
            this.url = url;
            this.statusCode = statusCode;
        }

        @Override
        public String toString() {
            return "NetResult[url=" + url + ", statusCode=" + statusCode + "]";
        }
    }
}
