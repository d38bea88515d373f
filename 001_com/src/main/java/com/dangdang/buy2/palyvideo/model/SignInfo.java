/*
 * Serializable model of a sign-in payload used by the video sign-in dialogs. fromJson fills the
 * text fields, the jumpLink app link, the showed flag, the contact fields, the chosen grade as a
 * string and the list of GradeItem options. getGradeText and getGradeValue then translate between
 * the stored grade number and its description by scanning that list. Two setters let callers
 * rewrite the title and button text after parsing.
 */
package com.dangdang.buy2.palyvideo.model;

import com.dangdang.buy2.magicproduct.model.IParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class description:视频签到信息 </p>
 */
public class SignInfo implements IParser, Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String title; //标题
	private String content; //标语
	private String buttonContent; //签到状态
	private String appLink; //调转信息
	private boolean showed; // 是否是签到
	private String username;// 姓名
	private String phoneNumber;// 手机号
	/**
	 * Kept as text, so getGradeText compares it with each item's grade turned into a string.
	 */
	private String grade; // 打分表的分数
	private String address;// 地址
	private List<GradeItem> gradeList; // 评分信息

	@Override
	public Object parser(JSONObject response) {
		return fromJson(response);
	}

	public final String getContent() {
		return content;
	}

	public final String getTitle() {
		return title;
	}

	public final String getButtonContent() {
		return buttonContent;
	}

	public final String getAppLink() {
		return appLink;
	}

	public final boolean isShowed() {
		return showed;
	}

	public final String getUsername() {
		return username;
	}

	public final String getPhoneNumber() {
		return phoneNumber;
	}

	public final String getGradeText() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20491, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Returns the description of the first item whose grade, as a string, equals grade; e.g.
		// grade "3" with an item {3, "good"} gives "good". With no list or no match it returns "".
		if (gradeList != null) {
			for (GradeItem item : gradeList) {
				if ((item.getGrade() + "").equals(grade)) {
					return item.getDescription();
				}
			}
		}
		return "";
	}

	/**
	 * Reverse lookup in which the parameter shadows the grade field and is matched against
	 * descriptions. The first equal description returns its number; no match or no list gives -1,
	 * which therefore marks not found.
	 */
	public final int getGradeValue(String grade) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{grade}, this, changeQuickRedirect, false, 20492, new Class[]{String.class}, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		if (gradeList != null) {
			for (GradeItem item : gradeList) {
				if (item.getDescription() != null && item.getDescription().equals(grade)) {
					return item.getGrade();
				}
			}
		}
		return -1;
	}

	public final String getAddress() {
		return address;
	}

	public final List<GradeItem> getGradeList() {
		return gradeList;
	}

	public final SignInfo fromJson(JSONObject json) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 20493, new Class[]{JSONObject.class}, SignInfo.class);
		if (result.isSupported) {
			return (SignInfo) result.result;
		}
		if (json == null) {
			return this;
		}
		content = json.optString("content", "");
		title = json.optString("title", "");
		buttonContent = json.optString("buttonContent", "");
		// appLink comes from the nested jumpLink object's app key; without that object it keeps
		// its previous value, which is null on a fresh instance.
		JSONObject appLinkObj = json.optJSONObject("jumpLink");
		if (appLinkObj != null) {
			appLink = appLinkObj.optString("app", "");
		}
		showed = json.optBoolean("showed", false);
		username = json.optString("username", "");
		phoneNumber = json.optString("phoneNumber", "");
		grade = json.optString("grade", "");
		address = json.optString("address", "");
		JSONArray array = json.optJSONArray("gradeList");
		// A missing gradeList array keeps the previous list, while a present one replaces it with
		// a new list, even when the array is empty.
		if (array != null) {
			gradeList = new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				// optJSONObject returns null for an entry that is not an object;
				// GradeItem.fromJson then leaves that item with a null description and grade 0,
				// and it is still added.
				JSONObject item = array.optJSONObject(i);
				GradeItem grItem = new GradeItem();
				grItem.fromJson(item);
				gradeList.add(grItem);
			}
		}
		return this;
	}

	public final void setButtonContent(String mButtonContent) {
		this.buttonContent = mButtonContent;
	}

	public final void setTitle(String title) {
		this.title = title;
	}
}
