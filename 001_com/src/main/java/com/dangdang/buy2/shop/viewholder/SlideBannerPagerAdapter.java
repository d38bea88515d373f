/*
 * Supplies the page views for the slide banner, reusing a recycled row when one is given and
 * wrapping the pager position onto the banner list so the pager can loop.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SlideBannerPagerAdapter extends BannerPagerAdapter {
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 23700, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
		View rowView;
		ViewHolder holder;
		// A new row stores its holder under tag_viewpager_view, and a recycled row reads it back
		// from the same key.
		if (convertView == null) {
			holder = new ViewHolder();
			rowView = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_slide_banner_item_layout, parent, false);
			holder.imageView = (ImageView) rowView.findViewById(R.id.banner_image);
			rowView.setTag(R.id.tag_viewpager_view, holder);
		} else {
			rowView = convertView;
			holder = (ViewHolder) convertView.getTag(R.id.tag_viewpager_view);
		}
		// With no banners, the row is returned without an image or listener.
		if (banners.size() > 0) {
			// the pager loops, so wrap the position onto the data
			int index = position % banners.size();
			BannerItem bannerItem = banners.get(index);
			holder.imageView.setBackgroundDrawable(null);
			holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			loadImage(bannerItem.bannerImageUrl, holder.imageView, null);
			// The listener receives the raw pager position together with the wrapped item.
			holder.imageView.setOnClickListener(new MinaSlideClickListener(SlideBannerPagerAdapter.this, position, bannerItem));
		}

		return rowView;
	}

	protected SlideBannerPagerAdapter() {
		super(null);
	}
}
