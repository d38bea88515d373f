/*
 * Page of items with a name, an int count and a list created empty, so callers can add to it
 * without a null check.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class SuperDanPinInfo extends Entry {
	private static final long serialVersionUID = 1L;

	public String page_name = "";
	public int page_count = 0;
	// 超值单品信息列表
	public List<NewLimitItemInfo> superDanpinItemInfoList = new ArrayList<NewLimitItemInfo>();
}
