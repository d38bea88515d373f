/*
 * Contract for a paged list: loading state, more-data and empty checks, refresh, paging, retry.
 */
package com.dangdang.buy2.legend.main;

public interface LegendListCallbacks {
    void setLoading(boolean loading);

    boolean isLoading();

    boolean hasMore();

    boolean isEmpty();

    void refresh();

    void loadMore();

    void onRetry();
}
