/*
 * Share settings parsed from a rank list response's shareInfo object.
 */
package com.dangdang.discovery.biz.hotBang.model;

public final class ShareInfo {

    public String appId; // 分享appId
    public String image; // 图片
    public String minaJumpUrl;//小程序跳转地址
}
