package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

/**
 * One reason for "not interested". isLast is set by RichDiscoveryPageModel.prase and is true only
 * for the final entry.
 */
public class RichNoLikeReason {
	//图标地址
	public String iconUrl;
	//标题
	public String title;
	//id
	public String id;
	//是否是最后一个
	public boolean isLast;
}
