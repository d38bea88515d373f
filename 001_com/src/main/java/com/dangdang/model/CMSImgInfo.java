/*
 * Data holder pairing an image URL with a page id and display text.
 */
package com.dangdang.model;

public class CMSImgInfo {
	  /**
	   * Each field starts empty, so getters give non-null unless a setter stores null.
	   */
	  private  String  img_url="";
	  private  String  page_id="";
	  private  String  show_word="";
	public String getImg_url() {
		return img_url;
	}
	public String getPage_id() {
		return page_id;
	}
	public String getShow_word() {
		return show_word;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}
	public void setShow_word(String show_word) {
		this.show_word = show_word;
	}
	
	
}
