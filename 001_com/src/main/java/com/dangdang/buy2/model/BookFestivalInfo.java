/*
 * Image URL, link and sort value as strings, all defaulting to empty.
 */
package com.dangdang.buy2.model;

public class BookFestivalInfo {
    public String image_link = "";
    public String image_url = "";
    public String sort_num = "";
}
