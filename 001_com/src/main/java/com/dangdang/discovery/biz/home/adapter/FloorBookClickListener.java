/*
 * Opens the detail page of the book at the tapped child position of a floor's list. It routes a
 * bookdetail URL built from that book's id, with a floor parameter derived from the floor tag and
 * the position.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class FloorBookClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DiscoveryMainAdapter owner;

    final DiscoveryFloorEntity floor;
    final String floorTag;

    FloorBookClickListener(DiscoveryMainAdapter owner, DiscoveryFloorEntity floor, String floorTag) {
        this.owner = owner;
        this.floor = floor;
        this.floorTag = floorTag;
    }

    @Override
    public final void onItemClick(View view, int groupPosition, int childPosition) {
        Object[] objArr = {view, new Integer(groupPosition), new Integer(childPosition)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = View.class;
        clsArr[1] = Integer.TYPE;
        clsArr[2] = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 26627, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // Out-of-range positions, negatives included, are ignored instead of throwing.
        // groupPosition is never used.
        if (childPosition >= 0 && childPosition < this.floor.list.size()) {
            // Positions are 1-based in the parameter: floorTag "f3" and childPosition 0 give
            // "floor=f3-1-1".
            String childParam = "floor=" + this.floorTag + "-1-" + (childPosition + 1);
            String bookUrl = "bookdetail://book_id=" + this.floor.list.get(childPosition).book_id;
            UrlDispatcher.getInstance().route(this.owner.mContext, bookUrl).setFloor(childParam).start();
        }
    }
}
