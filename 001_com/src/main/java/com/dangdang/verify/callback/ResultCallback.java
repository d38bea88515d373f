/*
 * Callback that receives an integer result code and a Bundle of extra data.
 */
package com.dangdang.verify.callback;

import android.os.Bundle;

/**
 * 返回结果码和附加数据的回调
 */
public interface ResultCallback {
    public void onResult(int code, Bundle extras);
}
