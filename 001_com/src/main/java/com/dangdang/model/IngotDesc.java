/*
 * Serializable holder for one description string that starts empty rather than null.
 */
package com.dangdang.model;

import java.io.Serializable;

/**
 * 当当元宝描述
 */
public class IngotDesc implements Serializable{
	private static final long serialVersionUID = 6058373203605714617L;
	/*
	 * 元宝描述
	 */
	public String ingotDesc = "";
}
