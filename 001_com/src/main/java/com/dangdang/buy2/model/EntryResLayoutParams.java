/*
 * Resource entry that inherits every layout field, including its own mResourceInfo list, and adds
 * an image URL that defaults to "".
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

/**
 * 关联组件对象Bean
 */
public class EntryResLayoutParams extends EntryLayoutParams implements Serializable {
	private static final long serialVersionUID = 5129753171641879402L;
	public String mImageUrl = "";
}
