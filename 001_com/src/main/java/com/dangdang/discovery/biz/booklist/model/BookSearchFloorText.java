/*
 * Adds a title and a click flag to a search row, and the flag is true by default.
 */
package com.dangdang.discovery.biz.booklist.model;

public class BookSearchFloorText extends BookSearchFloor {
    public String title;
    public boolean clickEnable = true;
}
