/*
 * Version check response: timestamp, version, message, download URL, dialog style and button
 * texts, and a wifi-only flag; the strings start empty.
 */
package com.dangdang.model;

public class TimestampInfo {
	public String timestamp = ""; // 时间截,yyyyMMddhhmmss格式
	public String version = ""; // 最新版本号，如：1.6
	public String msg = ""; // 最新版本评论
	public String url = ""; // 最新版本下载地址，可以为空
	public int updateMsgBoxStyle;
	public String permanentId = "";
	public String updateButtonConfirm = "";  //前弹窗文本
	public String updateButtonCancel = "";	//取消按钮文本
	public boolean updateOnlyWifi;//是否只有wifi下才更新
}
