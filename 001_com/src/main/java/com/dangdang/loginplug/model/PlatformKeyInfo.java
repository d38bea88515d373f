/*
 * Holds app keys and ids for several third-party sign-in platforms, with one switch per platform
 * that defaults to enabled.
 */
package com.dangdang.loginplug.model;

public class PlatformKeyInfo {
	public String sinaAppKey;
	public String sinaRedirectUrl;
	public String sinaScope;
	public String tencentAppId;
	public String weChatAppId;
	public String alipayProduceId;
	public String weChatAppSecrect;
	public boolean isUseSina = true;
	public boolean isUseTencent = true;
	public boolean isUseWeChat = true;
	public boolean isUseAlipay = true;
	public String alipayPid;
	public String alipayAppId;
}
