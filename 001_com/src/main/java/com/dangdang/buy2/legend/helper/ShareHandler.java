package com.dangdang.buy2.legend.helper;

import android.content.Context;

import com.dangdang.buy2.legend.data.LegendDataSource;

/**
 * What the search list's share button runs for the list it shows.
 */
public interface ShareHandler {
    void handle(Context context, LegendDataSource item);
}
