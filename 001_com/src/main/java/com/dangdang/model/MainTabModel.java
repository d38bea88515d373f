/*
 * Image URLs for one main tab, including the frames of its tap animation, and a check on whether
 * that animation setup can be used.
 */
package com.dangdang.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MainTabModel {
	public String imageUrl;
	public String imageUrlUp;
	public String imageUrlDown;
	public String imageUrlSelected;
	public String imageUrlBack;
	// drawerLayout tab点击动画
	public String imageUrlRecommend;
	// drawerLayout tab点击动画
	public String imageUrlTop;
	public static ChangeQuickRedirect changeQuickRedirect;

	// 任一动画图片地址为空即为无效的动画配置
	public boolean isInvalidAnimConfig() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36676, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Five URLs are required: back, down, up, recommend and top. imageUrl and imageUrlSelected
		// are not checked. For example, if only imageUrlTop is empty, the result is true.
		return (TextUtils.isEmpty(imageUrlBack) || TextUtils.isEmpty(imageUrlDown)) ||
				(TextUtils.isEmpty(imageUrlUp) || TextUtils.isEmpty(imageUrlRecommend)) || TextUtils.isEmpty(imageUrlTop);
	}

}
