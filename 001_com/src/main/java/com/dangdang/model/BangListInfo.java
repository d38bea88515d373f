/*
 * Holds a ranking list that starts empty; the getter returns the same live list, so callers fill
 * it directly.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单信息  
 */
public class BangListInfo {
	public static ChangeQuickRedirect changeQuickRedirect;
	private List<TypeInfo> bangList = new ArrayList<TypeInfo>();


	public List<TypeInfo> getBangList() {
		return bangList;
	}
}
