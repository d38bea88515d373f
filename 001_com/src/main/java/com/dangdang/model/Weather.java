package com.dangdang.model;

/**
 * 天气
 */
public class Weather {
	public String weather;//天气 晴 雨 云
	public String weatherMsg;//天气描述 微风
	/**
	 * low and high are strings as received. Converting them to numbers is left to the caller.
	 */
	public String low;//温度
	public String high;//体感温度
}
