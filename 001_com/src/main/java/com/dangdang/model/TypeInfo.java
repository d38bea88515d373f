/*
 * Named entry with a code, url and time, each a string that starts empty.
 */
package com.dangdang.model;

/**
 * 类型信息
 */
public class TypeInfo extends Entry {
	private static final long serialVersionUID = 1L;
	public String name = "";
	public String code = "";
	public String url = "";
	public String time = "";
}
