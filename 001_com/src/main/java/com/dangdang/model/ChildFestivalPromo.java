/*
 * Plain holder for one promotion's wording, link and id; every field starts empty.
 */
package com.dangdang.model;

public class ChildFestivalPromo {
	public String promo_word = ""; //促销名称
	public String link_url = "";
	public String promo_id = "";
	public String promo_word_highlight = ""; //促销名称高亮
}
