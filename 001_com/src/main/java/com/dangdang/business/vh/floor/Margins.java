/*
 * Holds four integer margins, one per side, each starting at zero.
 */
package com.dangdang.business.vh.floor;

public class Margins {
    public int left = 0;
    public int top = 0;
    public int right = 0;
    public int bottom = 0;
}
