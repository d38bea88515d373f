/*
 * Base callback type for login events: only onResult must be implemented, while the button,
 * privacy, checkbox, activity-creation and security-phone hooks do nothing by default, so
 * subclasses override just what they need.
 */
package com.lorravex.onelogin.listener;

import android.app.Activity;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {

    public void onLoginButtonClick() {
    }

    public abstract void onResult(JSONObject result);

    public void onPrivacyClick(String name, String url) {
    }

    public void onPrivacyCheckBoxClick(boolean isChecked) {
    }

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onAuthWebActivityCreate(Activity activity) {
    }

    public void onRequestTokenSecurityPhone(String securityphone){
    }
}
