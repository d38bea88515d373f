/*
 * Handles taps on the home bottom pop-up according to the group's type. Type one stores the
 * flag_home_reco flag, tracks event 6970 and refreshes the host's list. Type two and every other
 * type open group.imageUrl through UrlDispatcher, each with different track info. For any non-null
 * group it then calls access$15300 on the host. A null group is ignored.
 */
package com.dangdang.buy2.home.fragment;

import com.dangdang.buy2.home.view.HomeBottomPopView;
import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 底部弹出提示点击回调
 *
 */
public final class BottomPopClickListener implements HomeBottomPopView.OnPopClickListener {

    public static ChangeQuickRedirect quickRedirect;
    final HelloHomeFragment host;

    BottomPopClickListener(HelloHomeFragment host) {
        this.host = host;
    }

    @Override
    public final void onPopClick(ProductGroup group) {
        if (PatchProxy.proxy(new Object[]{group}, this, quickRedirect,false, 13998, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
            return;
        }

        if (group != null) {
            if (group.isTypeOne()) {
                KvStore.getInstance().putBoolean("flag_home_reco", true);

                //刷新"推荐"模块
                host.trackEvent(6970, "floor=推荐消息提示窗");
                host.refreshList();
            } else if (group.isTypeTwo()) {
                // The track info carries the group's count plus one. For example, count 0 gives
                // floor=新版推荐提示窗-1.
                UrlDispatcher.getInstance().resolveAction(host.getContext(), group.imageUrl).setTrackInfo("floor=新版推荐提示窗" + "-" + (group.count + 1)).dispatch();
            } else {
                //跳转社区
                UrlDispatcher.getInstance().resolveAction(host.getContext(), group.imageUrl).setTrackInfo("floor=社区消息提示窗").dispatch();
            }

            HelloHomeFragment.access$15300(host);
        }
    }
}
