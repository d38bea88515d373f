/*
 * Models a two-level category tree: an outer category with an id and a name owns a list of nested
 * detail entries, each with its own id, name and parent id. Fields start as empty strings and an
 * empty ArrayList. Nothing here checks that a child's parent id matches the outer id.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class WelfareCategoryInfo {
	private String pCateg_id = "";
	private String pCateg_name = "";
	private List<WelfareCategoryDetailInfo> wCategoryList = new ArrayList<WelfareCategoryInfo.WelfareCategoryDetailInfo>();

	public String getpCateg_id() {
		return pCateg_id;
	}

	public String getpCateg_name() {
		return pCateg_name;
	}

	/**
	 * Returns the live list rather than a copy, so callers can add children to it directly.
	 */
	public List<WelfareCategoryDetailInfo> getwCategoryList() {
		return wCategoryList;
	}

	public void setpCateg_id(String pCateg_id) {
		this.pCateg_id = pCateg_id;
	}

	public void setpCateg_name(String pCateg_name) {
		this.pCateg_name = pCateg_name;
	}

	public void setwCategoryList(
			List<WelfareCategoryDetailInfo> wCategoryList) {
		this.wCategoryList = wCategoryList;
	}

	public static class WelfareCategoryDetailInfo {
		private String cCateg_id = "";
		private String cCateg_name = "";
		private String cParent_id = "";


		public String getcCateg_id() {
			return cCateg_id;
		}

		public String getcCateg_name() {
			return cCateg_name;
		}

		public String getcParent_id() {
			return cParent_id;
		}

		public void setcCateg_id(String cCateg_id) {
			this.cCateg_id = cCateg_id;
		}

		public void setcCateg_name(String cCateg_name) {
			this.cCateg_name = cCateg_name;
		}

		public void setcParent_id(String cParent_id) {
			this.cParent_id = cParent_id;
		}
	}
}
