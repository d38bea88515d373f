// Stand-in for the China Unicom one-tap login SDK: receives a request's result as JSON text.
package com.unicom.xiaowo.login;

public interface ResultListener {
    void onResult(String result);
}
