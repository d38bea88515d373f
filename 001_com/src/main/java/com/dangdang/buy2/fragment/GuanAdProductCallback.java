/*
 * Applies one page of a GuanListRequest reply to the ad product list in GuanFragment. Each
 * returned GuanInfo gets the template's componentId, a fixed item view type and a running
 * position. The new items are then appended after the existing ones or replace them, and
 * fragment.infoList and the adapter are kept in step. The callback also moves the footer item,
 * advances pageNum and sets loadingLocked from isHasMore. It does nothing once the fragment is
 * destroyed or has no adapter.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.GuanListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class GuanAdProductCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final GuanFragment fragment;
    final GuanListRequest dataSource;
    final boolean append;
    final GuanInfo templateInfo;

    /**
     * append chooses load-more (add after the current items) or a fresh load (replace them).
     * templateInfo supplies the componentId copied onto every new item.
     */
    GuanAdProductCallback(GuanFragment guanFragment, GuanListRequest guanListRequest, boolean append, GuanInfo templateInfo) {
        this.fragment = guanFragment;
        this.dataSource = guanListRequest;
        this.append = append;
        this.templateInfo = templateInfo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10835, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment.isDestroyed || fragment.adapter == null) {
            return;
        }
        fragment.loadingMore = false;
        List<GuanInfo> newInfos = dataSource.getItems();
        if (newInfos != null && newInfos.size() > 0) {
            // The footer comes out first so new items land before it. It is added back at the end
            // only when more pages exist.
            fragment.adapter.remove(fragment.footerInfo);
            if (!append) {
                //非加载更多，先移除已显示的item
                fragment.adapter.removeAll(fragment.infoList);
                fragment.infoList.clear();
            }

            List<GuanInfo> infos = new ArrayList<>();

            int index = 0;
            // Positions continue from the items already held. With 10 shown and 5 new, the new
            // ones get positions 10 to 14; a fresh load starts at 0.
            if (append) {
                index = fragment.infoList.size();
            }
            for (GuanInfo info : newInfos) {
                info.componentId = templateInfo.componentId;
                info.itemViewType = "dd_item_guan_ad_product";
                info.position = index;

                infos.add(info);
                index++;
            }

            fragment.infoList.addAll(infos);

            fragment.adapter.addAll(infos);

            //准备接收下一页的数据
            fragment.pageNum += 1;

            //有更多数据时显示footer
            if (dataSource.isHasMore()) {
                // loadingLocked is set true exactly when the footer is put back, and false when
                // the last page has arrived.
                fragment.loadingLocked = true;
                fragment.adapter.add(fragment.footerInfo);
            } else {
                fragment.loadingLocked = false;
            }
        } else {
            // A null or empty page still removes the footer and, on a fresh load, clears the list,
            // but leaves pageNum and loadingLocked unchanged.
            fragment.adapter.remove(fragment.footerInfo);
            if (!append) {
                //非加载更多，先移除已显示的item
                fragment.adapter.removeAll(fragment.infoList);
                fragment.infoList.clear();
            }
        }
    }
}
