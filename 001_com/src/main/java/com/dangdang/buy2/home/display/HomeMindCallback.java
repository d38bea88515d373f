/*
 * View-side contract: it supplies a Context, receives HomeCard entries and a BannerInfo to bind,
 * and is told about empty, refreshing, finished and failed states; hasMore tells the caller
 * whether more entries can be loaded.
 */
package com.dangdang.buy2.home.display;

import android.content.Context;

import com.dangdang.buy2.home.pit.BannerInfo;
import com.dangdang.buy2.home.pit.HomeCard;

import java.util.List;

public interface HomeMindCallback {
    Context getContext();
    void setMindEntries(List<HomeCard> rows);
    void bindMindRow(BannerInfo info);
    void setEmpty(boolean active);
    boolean hasMore();
    void setRefreshing(boolean active);
    void onRefreshComplete();
    void onLoadFailed();
}
