/*
 * Captcha url and key plus a map from text to integer.
 */
package com.dangdang.loginplug.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class TextVerifyGetModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	public String captcha_url;
	public String captcha_key;
	public Map<String, Integer> text;

	/**
	 * Replaces the map rather than clearing it, so other holders of the old map keep its entries;
	 * text stays null until this runs or is assigned.
	 */
	public void cleanText(){
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31603, new Class[0], void.class).isSupported) {
            return;
        }
		this.text = new HashMap<String ,Integer>();
	}

}
