/*
 * Operations a bind-phone page calls: read the launch extras, expose the mode and number, cancel,
 * submit a phone, and verify a code.
 */
package com.dangdang.setting.bindphone;

import android.content.Intent;

public interface BindPhoneView {
    void readIntent(Intent intent);
    String getBindType();
    String getTel();
    void onCancel();
    void submitPhone(String phone);
    void verifyCode(String code);
}
