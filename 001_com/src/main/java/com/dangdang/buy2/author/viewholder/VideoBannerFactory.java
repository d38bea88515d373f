/*
 * Item-holder factory that AuthorVideoBannersVH registers with its adapter. It inflates
 * item_author_video_product and wraps the view in an AuthorVideoBannerVH for every viewType. A
 * Robust patch, when present, returns its own holder first.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VideoBannerFactory implements VHFactory {

	final AuthorVideoBannersVH holder;

	VideoBannerFactory(AuthorVideoBannersVH holder) {
		this.holder = holder;
	}

	public static ChangeQuickRedirect quickRedirect;
	@Override
	public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, quickRedirect, false, 8098, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
		if (proxy.isSupported) {
			return (DDCommonVH) proxy.result;
		}
		// Inflating with attachToRoot false keeps the parent's layout params and leaves attachment
		// to the RecyclerView.
		return new AuthorVideoBannerVH(context, LayoutInflater.from(context).inflate(R.layout.item_author_video_product, parent, false));
	}
}
