// Stand-in for the iFlytek speech SDK: reports the end of an engine's initialization.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
