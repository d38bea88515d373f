/*
 * Holds a promotion word and a list of function entries, each with a page name, image and link
 * URLs, display text and an unread count kept as a string.
 */
package com.dangdang.model;

import java.util.ArrayList;

/** 我的当当 */
public class MydangdangInfo extends Entry {
	private static final long serialVersionUID = 7439793813185793056L;
	private String promo_word = "";// 活动名称
	/**
	 * Created empty at construction and has no setter, so callers add entries to the returned list
	 * in place.
	 */
	private ArrayList<DangdangInfo> functionInfoList = new ArrayList<MydangdangInfo.DangdangInfo>();


	/** 功能信息 **/
	public static class DangdangInfo extends MydangdangInfo {
		private static final long serialVersionUID = 4167507821893444231L;

		public String getImg_url() {
			return img_url;
		}

		public String getLink_url() {
			return link_url;
		}

		public String getPage_name() {
			return page_name;
		}

		public String getShow_word() {
			return show_word;
		}

		public String getUnread_count() {
			return unread_count;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public void setLink_url(String link_url) {
			this.link_url = link_url;
		}

		public void setPage_name(String page_name) {
			this.page_name = page_name;
		}

		public void setShow_word(String show_word) {
			this.show_word = show_word;
		}

		public void setUnread_count(String unread_count) {
			this.unread_count = unread_count;
		}

		private String page_name = "";// 页面名称
		private String img_url = "";// 图片地址
		private String link_url = "";// 链接URL
		private String show_word = "";// 展示文字
		/**
		 * Kept as a string that is empty by default, so callers must parse it before using it as a
		 * number.
		 */
		private String unread_count = "";// 未读信息数量（消息所特有）
	}

	public ArrayList<DangdangInfo> getFunctionInfoList() {
		return functionInfoList;
	}

	public String getPromo_word() {
		return promo_word;
	}

	public void setPromo_word(String promo_word) {
		this.promo_word = promo_word;
	}



}
