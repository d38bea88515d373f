/*
 * Serializable record of one hot-brand entry with image, link, hot word and layout fields, and a
 * toString that prints all seven instance fields in declaration order.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class HotBrand implements Serializable {
	private static final long serialVersionUID = 1L;

	public String img_url;
	public String link_url;
	public String hot_word;
	public String link_type;
	public String area_num;
	public String line_num;
	public String model_cid;
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public String toString() {
		// A registered Robust patch supplies the string instead of the built-in format below.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36672, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Null fields print as "null" because string concatenation converts them.
		return "HotBrand [img_url=" + img_url + ", link_url=" + link_url
				+ ", hot_word=" + hot_word + ", link_type=" + link_type
				+ ", area_num=" + area_num + ", line_num=" + line_num
				+ ", model_cid=" + model_cid + "]";
	}
}
