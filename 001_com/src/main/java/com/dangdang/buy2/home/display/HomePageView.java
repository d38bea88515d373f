/*
 * Contract for a page display that receives JsonModel entries and text messages, switches loading
 * and refreshing states, and reports whether more can load; it matches HomeMindCallback except for
 * its JsonModel rows, showMessage and setLoading.
 */
package com.dangdang.buy2.home.display;

import android.content.Context;

import com.dangdang.buy2.home.pit.JsonModel;

import java.util.List;

public interface HomePageView {
    Context getContext();

    void showMessage(String message);
    void showEntries(List<JsonModel> rows);
    void setLoading(boolean active);
    void setRefreshing(boolean active);
    boolean hasMore();
    void onRefreshComplete();
    void onLoadFailed();
}
