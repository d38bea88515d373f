/*
 * Handles a click on one book inside a discovery floor. It opens the book's detail page with a
 * referer that records the floor code and the clicked position counted from 1.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * Floor子item的点击
 */
public final class FloorBookItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DiscoveryMainAdapter discoveryAdapter;
    final DiscoveryFloorEntity floorEntity;
    /**
     * The floor code is the first part of the referer path built on each click.
     */
    final String floorCode;

    FloorBookItemClickListener(DiscoveryMainAdapter discoveryAdapter, DiscoveryFloorEntity floorEntity, String floorCode) {
        this.discoveryAdapter = discoveryAdapter;
        this.floorEntity = floorEntity;
        this.floorCode = floorCode;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, patchRedirect, false, 31087, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions outside the floor's list are ignored, so the get below cannot throw
        // IndexOutOfBoundsException.
        if (position < 0 || position >= floorEntity.list.size()) {
            return;
        }
        // For floor code "new" and position 2, the referer is "floor=new-1-3": the middle "-1-" is
        // fixed and the last number is position plus one.
        String floorPath = "floor=" + floorCode
                + "-1-" + (position + 1);
        String url = "bookdetail://" + "book_id=" + floorEntity.list.get(position).book_id;
        UrlDispatcher.getInstance()
                .resolveAction(discoveryAdapter.mContext, url)
                .withReferer(floorPath)
                .open();
    }
}
