package com.dangdang.loginplug.data;

/**
 * Posted on EventBus when the account login form must load a new image captcha (the server asked
 * for one, or the screen came back after a verification).
 */
public class CaptchaRefreshEvent {
    /** 1 after a failed SMS request, 2 after a sent or refused one; the account form reads none. */
    public int type;
}
