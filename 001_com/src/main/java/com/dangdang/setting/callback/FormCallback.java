/*
 * Callback a form uses to validate each key-value input and to report that the form is finished.
 */
package com.dangdang.setting.callback;

/**
 * 表单感知器
 */
public interface FormCallback {
    public boolean checkInput(String key, String value);

    public void onFinish();
}
