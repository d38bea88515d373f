/*
 * Keeps a page indicator and a search model in step with a RecyclerView: once scrolling settles,
 * the first fully visible item position goes to the indicator and is stored on the model.
 */
package com.dangdang.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.discovery.biz.home.model2.TopSearchModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopListScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final MallBangAdapter outerAdapter;
    final RecyclerView recyclerView;
    final WidgetPilotLamp pilotLamp;
    final TopSearchModel topSearchModel;

    ShopListScrollListener(MallBangAdapter outerAdapter, RecyclerView recyclerView, WidgetPilotLamp pilotLamp, TopSearchModel topSearchModel) {
        this.outerAdapter = outerAdapter;
        this.recyclerView = recyclerView;
        this.pilotLamp = pilotLamp;
        this.topSearchModel = topSearchModel;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Under Robust, a patch registered in patchRedirect that supports this call takes over,
        // and the body below is skipped.
        if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 572, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrollStateChanged(recyclerView, newState);
            // Acting only at idle updates once per settled scroll, not on each drag or fling
            // frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast needs a LinearLayoutManager. When no item is fully visible this yields
                // RecyclerView.NO_POSITION (-1), which is passed on unchanged.
                int index = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                this.pilotLamp.selectPage(index);
                this.topSearchModel.index = index;
            }
        }
    }
}
