/*
 * Serializable item that pairs a category's display name with its info and level.
 */
package com.dangdang.model;

import java.io.Serializable;

public class CatfloatItem implements Serializable{
	//显示在栏目上的 文本
	public String catname="";
	
	//具体的栏目的信息
	public CategoryInfo ci=new CategoryInfo();
	public int level=0;

}
