/*
 * Event pairing a page tag with a show flag, both set by its only constructor.
 */
package com.dangdang.model;

public class ShowLoadingEvent {

	public String pageTag;

	public boolean isShow;

	public ShowLoadingEvent(String pageTag,boolean isShow){
		this.pageTag = pageTag;
		this.isShow = isShow;
	}
}
