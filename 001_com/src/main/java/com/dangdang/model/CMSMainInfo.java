/*
 * Groups two image lists, a link list and one announcement link into a single page model.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class CMSMainInfo {
  /**
   * The three lists have no setters, so callers fill them by adding to the lists the getters
   * return.
   */
  private List<CMSImgInfo> list_1st= new ArrayList<CMSImgInfo>();
  private List<CMSImgInfo> list_2cd= new ArrayList<CMSImgInfo>();
  private List<CMSLinkInfo> link_list= new ArrayList<CMSLinkInfo>();
  private CMSLinkInfo announce= new CMSLinkInfo();
  
	public CMSLinkInfo getAnnounce() {
	return announce;
}
	public List<CMSLinkInfo> getLink_list() {
		return link_list;
	}
	public List<CMSImgInfo> getList_1st() {
		return list_1st;
	}
	public List<CMSImgInfo> getList_2cd() {
		return list_2cd;
	}
	
	public void setAnnounce(CMSLinkInfo announce) {
	this.announce = announce;
}

}
