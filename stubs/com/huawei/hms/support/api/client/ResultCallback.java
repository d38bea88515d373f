// Stand-in for Huawei HMS push: the result of an asynchronous call.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
