/*
 * Callback that delivers a LoginInfo model together with one accompanying string value.
 */
package com.dangdang.loginplug.callback;

import com.dangdang.loginplug.model.LoginInfo;

public abstract interface LoginInfoCallback
{
  public abstract void onLoginInfo(LoginInfo paramLoginInfo, String paramString);
}
