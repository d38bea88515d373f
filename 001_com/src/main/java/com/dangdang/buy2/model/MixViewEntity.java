/*
 * Serializable block of mixed content whose data list is untyped, so readers must cast each
 * element according to the type string.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MixViewEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public String type;
	public String title;
	public String mix_name;
	public ArrayList<?> data;// 根据不同的type对应不同的数据类型
	public MixConfigEntity conf;
}
