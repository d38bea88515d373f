/*
 * Hosts an image carousel for promotion items. initView inflates the layout and sizes the pager
 * from a dimension resource. It turns off infinite looping, sets a 3000 ms auto-scroll interval
 * and attaches an adapter whose clicks come back to onClick. bindData hands a list to that adapter
 * and refreshes the banner. onClick opens the tapped item's link with a floor tag.
 */
package com.dangdang.buy2.widget.promotion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.model.PromotionValue;
import com.dangdang.utils.PageNavigator;

import java.util.List;

/**
 * Banner幻灯片.
 *
 */
public class PromotionBanner extends RelativeLayout implements BannerPagerAdapter.OnBannerClickListener {

	private static final String logTag = PromotionBanner.class.getSimpleName();

	private Banner banner;
	private BannerPagerAdapter bannerAdapter;
	/** 楼层识别. */
	private String floorId;

	public PromotionBanner(Context context) {
		super(context);
		initView();
	}

	public PromotionBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PromotionBanner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.promotion_banner, this);
		banner = (Banner) findViewById(R.id.promotion_banner);

		int heigth = this.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_330px);
		banner.setPagerHeight(heigth);
		banner.setInfiniteLoop(false);
		banner.setAutoScrollInterval(3000L);
		bannerAdapter = new BannerPagerAdapter(this.getContext());
		bannerAdapter.setOnBannerClickListener(this);
		banner.setAdapter(bannerAdapter);
	}

	/**
	 * A null or empty list returns early, so the adapter keeps whatever it held before. The banner
	 * is refreshed only after the adapter has been given the new list.
	 */
	public final void bindData(List<PromotionValue> promotion) {
		if (promotion == null || promotion.size() == 0) {
			return;
		}
		if (bannerAdapter != null) {
			bannerAdapter.setData(promotion);
			if (banner != null) {
				banner.refresh();
			}
		}

	}

	@Override
	public void onClick(int position, BannerPagerAdapter.BannerItem item) {
		// The link comes from the tapped item itself, and position is not used.
		String url = item.bannerLinkUrl;
		String location = "floor=" + floorId;
		PageNavigator.openPageFull(getContext(), url, 1790, "", location);
	}
}
