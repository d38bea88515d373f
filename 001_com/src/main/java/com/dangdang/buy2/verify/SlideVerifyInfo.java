/*
 * Mutable holder for one slide puzzle as parsed from a server response.
 */
package com.dangdang.buy2.verify;

public final class SlideVerifyInfo {
    public String bgImgUrl;
    public String checkCode;
    public String encryptKey;
    public float heightRatio;
    public String slideImgUrl;
    public String token;
    public float yPosition;
}
