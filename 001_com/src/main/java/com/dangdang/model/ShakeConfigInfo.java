/*
 * Holds shake configuration: message, remaining and total shake counts, rule page URL, and error
 * code and message.
 */
package com.dangdang.model;

/**
 * 摇一摇配置信息
 */
public class ShakeConfigInfo extends Entry{
	private static final long serialVersionUID = 1L;
	public String message;
	/**
	 * Counts are kept as strings, so arithmetic needs parsing first.
	 */
	public String left_times; // 剩余可摇一摇次数
	public String total_times; // 总摇一摇次数
	public String rule_h5_url; //规则的H5页面连接地址
	public String errorCode;
	public String errorMsg;

}
