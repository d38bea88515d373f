/*
 * Applies one page of the viewer home list response to ViewerMainFragment. On success, it ends the
 * pull-refresh and hides the error layout. For the first page it rebuilds the list from grouped
 * sections; for later pages it appends playback entries. It then advances pageIndex and updates
 * the footer. A failure, or a null or empty result, shows the error layout instead. pageIndex and
 * totalPages live on the fragment and are shared with its other callbacks.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.live.adapter.ViewerListAdapter;
import com.dangdang.live.model.ViewerBaseEntity;
import com.dangdang.live.model.ViewerHomeListEntity;
import com.dangdang.live.model.ViewerVideoListEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 列表请求回调：成功时填充列表并维护页码，失败时展示错误布局。
 */
public final class ViewerMainDataCallback implements com.dangdang.request.BasicOperate.Callback2 {

    public static ChangeQuickRedirect patchRedirect;

    final ViewerMainFragment fragment;

    ViewerMainDataCallback(ViewerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        // obj is cast to ViewerHomeListEntity before the redirect check, so an argument of any
        // other type throws ClassCastException here.
        if (PatchProxy.proxy(new Object[]{(ViewerHomeListEntity) obj}, this, patchRedirect, false, 35876,
                new Class[]{ViewerHomeListEntity.class},
                Void.TYPE).isSupported) {
            return;
        }
        fragment.refreshFrame.refreshComplete();
        fragment.errorLayout.setVisibility(View.GONE);
        ViewerHomeListEntity.ResultBean result = ((ViewerHomeListEntity) obj).getResult();
        // An empty result returns before pageIndex is incremented, so pageIndex and totalPages
        // keep their previous values.
        if (result == null || result.isEmpty()) {
            fragment.errorLayout.setVisibility(View.VISIBLE);
            return;
        }
        fragment.totalPages = result.getPagination().getTotal_page();
        List<String> order = ((ViewerHomeListEntity) obj).getOrder();
        // pageIndex 0 means a fresh load: existing rows are cleared and the list is rebuilt group
        // by group in the order given by getOrder.
        if (fragment.pageIndex == 0) {
            fragment.listAdapter.clear();
            for (String key : order) {
                ViewerListAdapter adapter = fragment.listAdapter;
                List list = result.getListOrderMap().get(key);
                // 每个分组只有第一项显示标题
                if (!PatchProxy.proxy(new Object[]{list}, adapter, ViewerListAdapter.changeQuickRedirect, false, 35098,
                        new Class[]{List.class}, Void.TYPE).isSupported && !list.isEmpty()) {
                    for (int index = 0; index < list.size(); index++) {
                        ViewerBaseEntity item = (ViewerBaseEntity) list.get(index);
                        // Example: a group of three items adds rows with titles set to true, false
                        // and false, in that order.
                        item.setNeedTitle(index == 0);
                        adapter.add(item);
                    }
                }
            }
        } else {
            ViewerListAdapter adapter = fragment.listAdapter;
            List<ViewerVideoListEntity> playbackList = result.getPlayback_list();
            // Later pages append only playback entries, all without titles, so no new section
            // heading appears.
            if (!PatchProxy.proxy(new Object[]{playbackList}, adapter, ViewerListAdapter.changeQuickRedirect, false, 35097,
                    new Class[]{List.class}, Void.TYPE).isSupported && !playbackList.isEmpty()) {
                for (int index = 0; index < playbackList.size(); index++) {
                    ViewerBaseEntity item = playbackList.get(index);
                    item.setNeedTitle(false);
                    adapter.add(item);
                }
            }
        }
        // pageIndex advances after every non-empty result, even when the appended playback list
        // was empty.
        fragment.pageIndex++;
        fragment.updateFooterByPagination();
        // Any footer still attached after the pagination update is removed.
        if (fragment.listAdapter.hasFooterView()) {
            fragment.listAdapter.removeFooterView();
        }
    }

    @Override
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35877,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        fragment.refreshFrame.refreshComplete();
        fragment.errorLayout.setVisibility(View.VISIBLE);
    }
}
