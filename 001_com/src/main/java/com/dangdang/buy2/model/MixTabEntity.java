/*
 * Serializable holder for one tab: its index, title and subtitle, all kept as strings.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

public class MixTabEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public String tab_index;
	public String subtitle;
	public String title;
}
