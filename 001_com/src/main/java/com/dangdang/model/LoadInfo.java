/*
 * Holds a display string and a URL list that callers fill in place, having no setter.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

/** 加载图 **/
public class LoadInfo {

	public String getShow() {
		return show;
	}

	public List<String> getUrls() {
		return urls;
	}

	public void setShow(String show) {
		this.show = show;
	}

	private String show = "";
	private List<String> urls = new ArrayList<String>();

}
