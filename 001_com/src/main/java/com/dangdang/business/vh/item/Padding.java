/*
 * Four integer insets, left, top, right and bottom, each starting at 0.
 */
package com.dangdang.business.vh.item;

public class Padding {

	public int left = 0;

	public int top = 0;

	public int right = 0;

	public int bottom = 0;

}
