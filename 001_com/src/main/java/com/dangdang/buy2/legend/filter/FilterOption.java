/*
 * One choice within a filter item, with display and selection flags.
 */
package com.dangdang.buy2.legend.filter;

public class FilterOption {
	public String id;
	public String name;
	public boolean selected;
	public boolean disabled;
	public int order;
}
