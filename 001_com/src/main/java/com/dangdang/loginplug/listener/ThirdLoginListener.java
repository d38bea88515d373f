package com.dangdang.loginplug.listener;

/**
 * Told of a finished third-party sign-in: the Alipay result (a union id), a Weibo account (a
 * token) and a QQ or WeChat account (an open id). Each call hands over the account id first and
 * the platform's name or id among the six strings.
 */
public interface ThirdLoginListener {
    void onUnionIdAuthResult(String thirdId, String thirdName, String nickName, String avatarUrl, String unionId, String accessToken);

    void onTokenAuthResult(String thirdId, String accessToken, String thirdName, String nickName, String avatarUrl, String gender);

    void onOpenIdAuthResult(String thirdId, String openId, String thirdName, String nickName, String gender, String avatarUrl);
}
