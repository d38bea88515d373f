/*
 * Parsed model for one grade option, an integer grade with its description text. parser delegates
 * to fromJson, so IParser callers get the same filled object back. SignInfo builds a list of these
 * to map between grade numbers and descriptions.
 */
package com.dangdang.buy2.palyvideo.model;

import com.dangdang.buy2.magicproduct.model.IParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Class description: 评分信息</p>
 */
public class GradeItem implements IParser, Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String description;
	private int grade;

	@Override
	public Object parser(JSONObject response) {
		return fromJson(response);
	}

	public final String getDescription() {
		return description;
	}

	public final int getGrade() {
		return grade;
	}

	public final GradeItem fromJson(JSONObject json) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 20490, new Class[]{JSONObject.class}, GradeItem.class);
		if (result.isSupported) {
			return (GradeItem) result.result;
		}
		// A null object leaves both fields as they were and still returns this.
		if (json == null) {
			return this;
		}
		description = json.optString("description");
		// optInt yields 0 when the key is missing or not convertible, and optString yields "" when
		// the key is missing.
		grade = json.optInt("grade");
		return this;
	}
}
