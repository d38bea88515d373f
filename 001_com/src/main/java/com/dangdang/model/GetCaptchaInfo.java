/*
 * Carries a captcha image URL and its key, both defaulting to empty.
 */
package com.dangdang.model;

public class GetCaptchaInfo {
    public String captcha_url = "";
    public String captcha_key = "";
}
