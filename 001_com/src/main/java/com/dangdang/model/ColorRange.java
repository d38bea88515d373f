/*
 * Plain holder for a text span: start, length, color and a bold flag.
 */
package com.dangdang.model;

public class ColorRange {
	public int length;
	public int start;
	public String color;
	public boolean isBold;

}
