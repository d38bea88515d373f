/*
 * One category entry with its name, a level from 0 to 2 and a CategoryInfo that starts non-null.
 */
package com.dangdang.model;

import java.io.Serializable;

public class CategoryFloatItem implements Serializable {
	/** 品类名称 **/
	public String catname = "";
	/** 品类id,name,count,msg等值 **/
	public CategoryInfo ci = new CategoryInfo();
	/** int 0:一级品类，1：二级品类,2:三级品类 **/
	public int level = 0;

}
