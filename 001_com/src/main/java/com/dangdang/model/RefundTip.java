/*
 * Plain holder for a tip's text, colour, start and end positions, and jump URL.
 */
package com.dangdang.model;

public class RefundTip {
    public String text;
    public String color;
    public int start;
    public int end;
    public String jumpUrl;
}
