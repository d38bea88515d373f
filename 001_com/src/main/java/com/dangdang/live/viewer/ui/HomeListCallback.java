/*
 * Handles each page response for the viewer home list and fills ViewerMainFragment's list adapter.
 * The first page clears the adapter and rebuilds it from grouped lists, in the order the response
 * gives. Later pages append playback items. It also ends the pull-to-refresh, shows the
 * new-message tip when nothing arrived, and advances the fragment's pageIndex, which decides which
 * path the next response takes.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.live.adapter.ViewerListAdapter;
import com.dangdang.live.model.ViewerBaseEntity;
import com.dangdang.live.model.ViewerHomeListEntity;
import com.dangdang.live.model.ViewerVideoListEntity;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HomeListCallback implements BasicOperate.Callback2 {

    public static ChangeQuickRedirect patchRedirect;
    final ViewerMainFragment fragment;

    HomeListCallback(ViewerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast happens before the patch check, so data must be a ViewerHomeListEntity.
        ViewerHomeListEntity entity = (ViewerHomeListEntity) data;
        if (PatchProxy.proxy(new Object[]{entity}, this,
                patchRedirect, false, 31061, new Class[]{ViewerHomeListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The pull header is released and the tip hidden on every unpatched response, before the
        // result is inspected.
        fragment.refreshLayout.refreshComplete();
        fragment.newMessageTip.setVisibility(View.GONE);
        ViewerHomeListEntity.ResultBean result = entity.getResult();
        // A missing or empty result shows the tip and returns before pageIndex is incremented, so
        // the page counter stays where it was.
        if (result == null || result.isEmpty()) {
            fragment.newMessageTip.setVisibility(View.VISIBLE);
            return;
        }
        fragment.totalPages = result.getPagination().getTotal_page();
        List<String> orders = entity.getOrder();
        // Page 0 rebuilds the whole list. For example, an order of ["live","preview"] with 2 and 3
        // items adds 5 items, with titles on the first and the third.
        if (fragment.pageIndex == 0) {
            fragment.listAdapter.r();
            for (String order : orders) {
                ViewerListAdapter adapter = fragment.listAdapter;
                List list = (List) result.getListOrderMap().get(order);
                // The adapter's patch proxy is checked inline here. If it reports the call as
                // handled, this group is not added by the loop.
                if (!PatchProxy.proxy(new Object[]{list}, adapter, ViewerListAdapter.patchRedirect, false, 30328,
                        new Class[]{List.class}, Void.TYPE).isSupported && !list.isEmpty()) {
                    for (int index = 0; index < list.size(); index++) {
                        ViewerBaseEntity item = (ViewerBaseEntity) list.get(index);
                        // only the first item of each group shows the group title
                        item.setNeedTitle(index == 0);
                        adapter.a(item);
                    }
                }
            }
        } else {
            ViewerListAdapter adapter = fragment.listAdapter;
            // Later pages take only playback_list and add each item with its title turned off.
            List<ViewerVideoListEntity> playbackList = result.getPlayback_list();
            if (!PatchProxy.proxy(new Object[]{playbackList}, adapter, ViewerListAdapter.patchRedirect, false, 30327,
                    new Class[]{List.class}, Void.TYPE).isSupported && !playbackList.isEmpty()) {
                for (int index = 0; index < playbackList.size(); index++) {
                    ViewerBaseEntity item = playbackList.get(index);
                    item.setNeedTitle(false);
                    adapter.a(item);
                }
            }
        }

        // The counter is raised only after data was applied, so pageIndex counts loaded pages.
        // updateList then refreshes the fragment with the new contents.
        fragment.pageIndex++;
        ViewerMainFragment.updateList(fragment);

        if (fragment.listAdapter.l()) {
            fragment.listAdapter.k();
        }
    }

    @Override
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[0], this,
                patchRedirect, false, 31062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed load leaves pageIndex and the list unchanged, ends the pull and shows the tip.
        fragment.refreshLayout.refreshComplete();
        fragment.newMessageTip.setVisibility(View.VISIBLE);
    }
}
