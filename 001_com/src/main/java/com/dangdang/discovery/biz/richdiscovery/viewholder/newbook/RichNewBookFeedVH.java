/*
 * Adapts the tabbed feed view to the component holder. The item view itself is the
 * RichNewBookTabsView: bindComponent passes the whole component model to it, and setTabPosition
 * records a tab index and tells the view to switch to it. The attach and detach callbacks do
 * nothing.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookComponentModel;
import com.dangdang.discovery.biz.richdiscovery.view.RichNewBookTabsView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 新书feed组件
 */
public class RichNewBookFeedVH extends BaseComponentVH implements AttachListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int tabPosition;
    private RichNewBookTabsView tabsView;

    public RichNewBookFeedVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        // The item view must be a RichNewBookTabsView; any other view makes this cast throw
        // ClassCastException during construction.
        tabsView = (RichNewBookTabsView) itemView;
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void bindComponent(@NonNull NewBookComponentModel componentModel) {
        if (PatchProxy.proxy(new Object[]{componentModel}, this, changeQuickRedirect, false, 33116,
                new Class[]{NewBookComponentModel.class}, void.class).isSupported) {
            return;
        }
        if (componentModel != null && tabsView != null) {
            tabsView.bindData(componentModel);
        }
    }

    public void setTabPosition(int positon) {
        if (PatchProxy.proxy(new Object[]{positon}, this, changeQuickRedirect, false, 33117, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // The index is stored before the view is told to switch, and it is passed on with no range
        // check.
        this.tabPosition = positon;
        if(tabsView != null) {
            tabsView.onChangeTab(tabPosition);
        }
    }
}
