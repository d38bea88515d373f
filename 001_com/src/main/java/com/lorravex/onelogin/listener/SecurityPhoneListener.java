/*
 * Reports either a failure as JSON or success with a security-phone string.
 */
package com.lorravex.onelogin.listener;

import org.json.JSONObject;

public interface SecurityPhoneListener {
    void onFailed(JSONObject jsonObject);

    void onSuccess(String securityPhone);
}
