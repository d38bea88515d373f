/*
 * Binds first-level banners to an auto-scrolling Banner view inside a RecyclerView row. The
 * constructor computes the banner width once from the screen width. bind sizes the view at
 * 287:110, reuses one BannerPagerAdapter across binds, and enables auto-scroll only when there is
 * more than one banner.
 */
package com.dangdang.buy2.categorysearch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ConciseSecondBannerViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;
	private Banner banner;
	private View root;
	Context context;
	BannerPagerAdapter adapter;


	private List<CategoryFirstLevelInfo.Banner> banners;

	private int bannerWidth = 0;



	public ConciseSecondBannerViewHolder(View itemView)
	{
		super(itemView);
		root = itemView;
		banner = (Banner) root.findViewById(R.id.header_banner);
		// Worked example: a 1080 px screen at density 3 gives 1080 - 240 - 24 = 816 px.
		bannerWidth = CommonUtils.getScreenWidth(itemView.getContext()) - DensityUtils.dpToPx(itemView.getContext(), 80.0F) - DensityUtils.dpToPx(itemView.getContext(), 8.0F);
	}

	public final void bind(Context context, List<CategoryFirstLevelInfo.Banner> banners, String from)
	{
        if (PatchProxy.proxy(new Object[]{context, banners, from}, this, patchRedirect, false, 6936, new Class[]{Context.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
		this.context = context;
		this.banners = banners;

		// A null or empty list changes nothing, not even the banner's visibility.
		if (banners != null && banners.size() > 0) {

			banner.setVisibility(View.VISIBLE);

			banner.setScrollInterval(3000L);

			ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
			layoutParams.width = bannerWidth;
			// With a width of 816 the height is 816 * 110 / 287 = 312 after integer division. The
			// params object is edited in place.
			layoutParams.height = layoutParams.width * 110 / 287;
			// The adapter and its click listener are created on the first bind only, so the
			// listener keeps the from value passed that first time.
			if (adapter == null) {
				adapter = new BannerPagerAdapter(this.context);
				adapter.setOnBannerClickListener(new BannerItemClickListener(this, from));
			}
			adapter.setData(banners);
			banner.setAdapter(adapter);
			// A single banner is shown without auto-scrolling, and two or more banners rotate
			// every 3000 ms.
			if (banners.size() == 1) {
				banner.setAutoScrollEnabled(false);
			} else if (banners.size() > 1) {
				banner.setAutoScrollEnabled(true);
			}
			banner.startAutoScroll();
		}
	}

}
