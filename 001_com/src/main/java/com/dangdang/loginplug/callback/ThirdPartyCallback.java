/*
 * Listener for third-party login outcomes, whose failure, result and success methods each take
 * five strings. QqAuthListener's success call passes open id, "qq", access token, nickname and
 * union id.
 */
package com.dangdang.loginplug.callback;

public abstract interface ThirdPartyCallback
{
  public abstract void onLoginFailed(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5);

  public abstract void onLoginResult(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5);

  public abstract void onLoginSuccess(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5);
}
