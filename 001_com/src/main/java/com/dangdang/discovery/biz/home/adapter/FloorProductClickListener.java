/*
 * Opens a product page when an item in a floor's tab grid is tapped. The product is looked up in
 * the tab the owning adapter currently holds in popularTabIndex. The floor path comes from the
 * owner's buildFloorPath, given the floor key and the 1-based position, followed by "#tab=" and
 * that tab's title.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FloorProductClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DiscoveryMainAdapter owner;
    final DiscoveryFloorEntity floor;

    FloorProductClickListener(DiscoveryMainAdapter owner, DiscoveryFloorEntity floor) {
        this.owner = owner;
        this.floor = floor;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        Object[] objArr = {adapterView, view, new Integer(position), new Long(id)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[4];
        clsArr[0] = AdapterView.class;
        clsArr[1] = View.class;
        clsArr[2] = Integer.TYPE;
        clsArr[3] = Long.TYPE;
        // The instrumentation exit must also run on this early return, so that every enter call is
        // paired with an exit.
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 26628, clsArr, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // There is no bounds check here: popularTabIndex and position must both be valid for the
        // current tab's list, or get throws.
        String productUrl = "product://pid=" + this.floor.tab.get(this.owner.popularTabIndex).listEntities.get(position).product_id;
        UrlDispatcher.getInstance().route(this.owner.mContext, productUrl).startWithFloor(this.owner.buildFloorPath(this.floor.key, position + 1) + "#tab=" + this.floor.tab.get(this.owner.popularTabIndex).tabTitle);
        NBSActionInstrumentation.onItemClickExit();
    }
}
