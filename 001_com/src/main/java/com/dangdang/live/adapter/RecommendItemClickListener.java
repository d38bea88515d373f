/*
 * Opens the link of a tapped item in the recommendation grid. It routes the link through the URL
 * dispatcher in the viewer list adapter's context, with a floor parameter made of a fixed section
 * label and the item position.
 */
package com.dangdang.live.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.live.model.ViewerCoverLinkEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendItemClickListener implements org.byteam.superadapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ViewerListAdapter adapter;
    final RecommendGridViewAdapter gridAdapter;

    RecommendItemClickListener(ViewerListAdapter adapter, RecommendGridViewAdapter gridAdapter) {
        this.adapter = adapter;
        this.gridAdapter = gridAdapter;
    }

    @Override
    public final void onItemClick(View view, int itemViewType, int position) {
        if (!PatchProxy.proxy(new Object[]{view, itemViewType, position}, this, changeQuickRedirect, false, 30330,
                new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // The grid adapter's items must be ViewerCoverLinkEntity for this cast, and the view
            // and item type are ignored. Position 0 appends the fixed label followed by "-0".
            UrlDispatcher.getInstance().route(this.adapter.getContext(), (
                    (ViewerCoverLinkEntity) this.gridAdapter.getItem(position)).getLink_url()).appendParams(
                    "floor=热门推荐-".concat(String.valueOf(position)));
        }
    }
}
