/*
 * Contract for an adapter that keeps header and footer views around its data items, with separate
 * counts for headers, footers, data and the total.
 */
package com.dangdang.adapter;

import android.view.View;

public interface HeaderFooterHost {

    public int getHeaderCount();

    public View getHeaderView(int headerIndex);

    public void addHeaderView(View headerView);

    public int getFooterCount();

    public void addFooterView(View footerView);

    public int getDataCount();

    public int getTotalCount();
}
