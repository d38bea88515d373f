package com.dangdang.loginplug.data;

/**
 * Posted on EventBus by the SMS login forms to the login screen: with no verifyCode it asks for
 * a code to be sent to mobile (with the image captcha's key and code); with verifyCode it signs
 * in with that code.
 */
public class PhoneCodeEvent {
    public String mobile;
    public String verifyCode;
    public String captchaKey;
    public String captchaCode;
}
