/*
 * Holds one home-page pop-up ad as parsed fields and turns some of them into a '#'-separated
 * key=value string for logging. getLoggerOther also adds the user's province from ProvinceStore,
 * so it needs a Context.
 */
package com.dangdang.model;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.helper.ProvinceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomePop {
	public static ChangeQuickRedirect changeQuickRedirect;
	private int show_type;//是否展示广告
	public String pop_type;
	public String img_url;
	public String link_url;
	public String id;
	public String priority;
	public String name;//bi上报字段：首页pop广告名称，"+"
	public String version;//bi上报字段：abtest版本，"+"
	public String btn_text;//bi上报字段：按钮文字，"-"
	public String ddSrc;//用于统计的ddSrc
	public double height_percent_of_width;//高度
	public double width_percent_of_screen;//宽度

	public int getShow_type() {
		return show_type;
	}
	public void setShow_type(int show_type) {
		this.show_type = show_type;
	}

	public String getLoggerOther(Context mContext) {
		// If a Robust hot patch is registered through changeQuickRedirect for this method, its
		// result is returned and the body below is skipped.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{mContext}, this, changeQuickRedirect, false, 36671, new Class[]{Context.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		StringBuilder builder = new StringBuilder();
		builder.append("pop_type=").append(pop_type);
		builder.append("#pop_key=").append(id);
		// dd_src is the only optional pair, and a null or empty ddSrc leaves it out. Other null
		// fields print as "null", so pop_type "1" and id "9" give
		// "pop_type=1#pop_key=9#address=...#abversion=null".
		if (!TextUtils.isEmpty(ddSrc)) {
			builder.append("#dd_src=").append(ddSrc);
		}
		builder.append("#address=").append(ProvinceStore.getProvinceOrDefault(mContext));
		builder.append("#abversion=").append(version);
		return builder.toString();
	}
}
