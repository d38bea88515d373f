/*
 * Event that carries a GuanInfo between feed pages, together with loading, position and
 * top-placement data.
 */
package com.dangdang.buy2.model;

/**
 * 信息流页面间数据刷新推送类
 */
public class GuanEvent {
	//消息编码标识
	public static final int MSG_ONE = 0;
	public static final int MSG_TWO = 1;
	
	public int msg;//消息编码
	public GuanInfo info;
	public boolean showLoading = false;//是否显示加载
	public int position;//请求位置
	public int offset;
	public int currentPosition;
	public boolean isTop = false;//是否置顶

	public GuanEvent(GuanInfo mInfo, int msg, boolean isLoading){
		this.msg = msg;
		this.info = mInfo;
		this.showLoading = isLoading;
	}
	
	/**
	 * This constructor sets currentPosition rather than position, and leaves msg at 0, which
	 * equals MSG_ONE.
	 */
	public GuanEvent(int postion, boolean isLoading, boolean isTop,GuanInfo info){
		this.currentPosition = postion;
		this.showLoading = isLoading;
		this.isTop = isTop;
		this.info = info;
	}

}
