/*
 * Serializable category record of id, path, key, name, count, message, icon and URL strings plus
 * end and selected flags. It has read-only getters for five of them. count is the only string with
 * no default, so it starts null.
 */
package com.dangdang.model;

import java.io.Serializable;

/**
 * 品类信息
 */
public class CategoryInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 分类ID **/
	public String catid = "";
	/** 栏目ID **/
	public String catPath = "";
	/** 关键字 **/
	public String key = "";
	/** 目录名称 **/
	public String name = "";
	/** 数量 **/
	public String count;
	/** 提示信息 **/
	public String msg = "";
	/** 品类icon地址 **/
	public String icon_path = "";
	/** 对应的订阅地址 **/
	public String url = "";
	/** 品类是否有子目录 **/
	public boolean isEnd = false;
	/** 当前品类是否被选中 **/
	public boolean isSelected;

	/**
	 * The field and this getter share the name isSelected, which Java allows because one is a
	 * method.
	 */
	public boolean isSelected() {
		return isSelected;
	}

	public String getIcon_path() {
		return icon_path;
	}

	public String getName() {
		return name;
	}

	public String getMsg() {
		return msg;
	}

	public String getKey() {
		return key;
	}
}
