/*
 * One piece of rich content: either text (TYPE_EDIT, built with the txt constructor) or an image
 * (TYPE_IMG, with a URL and a size). append adds more text to txt.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichModel {

	public static ChangeQuickRedirect changeQuickRedirect;//补丁管理
	public static final int TYPE_EDIT = 0;
	public static final int TYPE_IMG = 1;
	public int type;
	public String txt;
	public String imgUrl;
	public String defaultSource; // 默认图片
	public int w;
	public int h;
	/** 是否是段落的第一个 */
	public boolean isFirstParagraph;

	public RichModel(int type, String txt, String defaultSource) {
		this.type = type;
		this.txt = txt;
		this.defaultSource = defaultSource;
	}

	public RichModel(int type, String imgUrl, int w, int h) {
		this.type = type;
		this.imgUrl = imgUrl;
		this.w = w;
		this.h = h;
	}

	/**
	 * Concatenates onto txt, so txt should be set first; if txt is null, Java string concatenation
	 * produces "null" followed by info. The PatchProxy hook can skip the append.
	 */
	public void append(String info) {
		if (PatchProxy.proxy(
				new Object[] { info }, this, RichModel.changeQuickRedirect,
				false, 36712, new Class[] { String.class }, Void.TYPE).isSupported) {
			return;
		}
		this.txt += info;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}
}
