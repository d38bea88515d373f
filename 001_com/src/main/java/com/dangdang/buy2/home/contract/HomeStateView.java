/*
 * Callbacks for page state: the promo group banner, per-page scroll offsets, the refresh indicator
 * and a reset.
 */
package com.dangdang.buy2.home.contract;

import com.dangdang.buy2.home.component.PromoGroup;

/**
 * 首页状态的视图
 */
public interface HomeStateView {
	public void showBanner(PromoGroup home);

	public void setScrollOffset(int page, int offset);

	public void setRefreshing(boolean active);

	public void reset();
}
