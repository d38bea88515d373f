/*
 * Adapts the library's item-click callback to the adapter's shared click listener. It stores this
 * listener's row position on the view as a tag and then forwards the view.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 设置Item的点击事件，会将当前点击的位置的position值传给点击回调
 */
public final class TopicItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final TopSearchTopicListAdapter adapter;
    final int position;

    TopicItemClickListener(TopSearchTopicListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The p argument from the callback is not used. The position captured at construction is
     * stored instead, boxed under tag key Integer.MIN_VALUE, where the shared listener can read
     * it.
     */
    @Override
    public final void onItemClick(View view, int viewType, int p) {
        if (PatchProxy.proxy(new Object[]{view, viewType, p}, this, patchRedirect, false, 31133, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 作为tag放入
        view.setTag(Integer.MIN_VALUE, position);
        // 同一处理
        adapter.clickListener.onClick(view);
    }
}
