package com.dangdang.buy2.guan;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.GuanAdCategoryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * Relays a category pick from GuanAdCategoryView to the owning holder's list (a redraw), then to
 * EventBus.
 */
public final class CategoryClickForwarder implements GuanAdCategoryView.OnCategorySelectedListener {
    public static ChangeQuickRedirect patchRedirect;
    final AdCategoryVH owner;

    CategoryClickForwarder(AdCategoryVH owner1) {
        owner = owner1;
    }

    @Override
    public final void onSelected(GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{guanInfo}, this, patchRedirect, false, 11493, new Class[]{GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The redraw always runs before the event is posted.
        if (owner.exposeListener != null) {
            owner.exposeListener.onDataChanged();
        }
        // 通过事件总线转发选中的分类
        EventBus.getDefault().post(guanInfo);
    }
}
