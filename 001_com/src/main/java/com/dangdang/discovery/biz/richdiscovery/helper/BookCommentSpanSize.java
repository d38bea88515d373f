/*
 * Maps an adapter position to a grid span size: an item whose view type is 26 takes two spans, and
 * any other item takes one. A null adapter or a position at or past the item count also takes one.
 */
package com.dangdang.discovery.biz.richdiscovery.helper;

import com.dangdang.business.vh.common.DDCommonAdapter;

public class BookCommentSpanSize {

    private DDCommonAdapter mAdapter;

    public BookCommentSpanSize(DDCommonAdapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * 设置图书点评不同的 span size
     *
     * @param position item position
     * @return span size
     */
    public int getSpanSize(int position) {
        if (null != mAdapter && position < mAdapter.getItemCount()) {
            return mAdapter.getItemViewType(position) == 26 ? 2 : 1;
        }
        return 1;
    }
}
