/*
 * Data holder pairing link text with a page id.
 */
package com.dangdang.model;

public class CMSLinkInfo {
  /**
   * Both fields start as empty strings rather than null.
   */
  private String link_word="";
  private String page_id="";
	public String getLink_word() {
		return link_word;
	}
	public String getPage_id() {
		return page_id;
	}
	public void setLink_word(String link_word) {
		this.link_word = link_word;
	}
	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}
  
}
