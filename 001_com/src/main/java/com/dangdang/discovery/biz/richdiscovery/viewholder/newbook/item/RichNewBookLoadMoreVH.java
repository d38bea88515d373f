/*
 * Holds a load-more row in the new-book feed. It binds no data and reports itself as full span to
 * FullSpanProvider callers, so its look comes entirely from the inflated layout.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item;

import android.content.Context;
import android.view.View;

import com.dangdang.adapter.vh.FullSpanProvider;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookMoreModel;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 新书加载更多
 *
 */
public class RichNewBookLoadMoreVH extends DDCommonVH<NewBookMoreModel> implements FullSpanProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RichNewBookLoadMoreVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void onBind(int pos, NewBookMoreModel bean) {
    }

    @Override
    public boolean isFullSpan() {
        return true;
    }
}
