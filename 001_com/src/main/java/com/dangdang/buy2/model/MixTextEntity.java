/*
 * Serializable pair of a title and a text body, both plain strings.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

public class MixTextEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public String content;
	public String title;
}
