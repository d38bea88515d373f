/*
 * Holds a list of box entries, each with image URL, text, link URL and unread count. The list is
 * created empty and has only a getter, so callers add entries to the returned list directly.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class MagicBoxModel extends Entry {
	
	private static final long serialVersionUID = -7375835394097405408L;
	private List<MagicBoxInfo> infoList = new ArrayList<MagicBoxModel.MagicBoxInfo>();
	/**
	 * Because each entry extends the outer model, it also carries its own empty infoList besides
	 * its box fields.
	 */
	public static class MagicBoxInfo extends MagicBoxModel{
		String boxImgUrl = "";
		String boxText = "";
		String boxLinkUrl = "";
		public String getBoxImgUrl() {
			return boxImgUrl;
		}
		public String getBoxLinkUrl() {
			return boxLinkUrl;
		}
		public String getBoxText() {
			return boxText;
		}
		public int getUnreadCount() {
			return unreadCount;
		}
		public void setBoxImgUrl(String boxImgUrl) {
			this.boxImgUrl = boxImgUrl;
		}
		public void setBoxLinkUrl(String boxLinkUrl) {
			this.boxLinkUrl = boxLinkUrl;
		}
		public void setBoxText(String boxText) {
			this.boxText = boxText;
		}
		public void setUnreadCount(int unreadCount) {
			this.unreadCount = unreadCount;
		}
		/**
		 * Defaults to zero. The fields have package access, so same-package code can set them
		 * without the setters.
		 */
		int unreadCount = 0;
	}
	public List<MagicBoxInfo> getInfoList() {
		return infoList;
	}
}
