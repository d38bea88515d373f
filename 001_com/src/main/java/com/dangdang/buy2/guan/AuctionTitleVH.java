/*
 * Binds an auction navigation header row, whose whole item view is an AuctionNavigationView, by
 * passing it the floor's GuanInfo and a new AuctionTitleNavigationListener built on this holder.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.AuctionNavigationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AuctionTitleVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;

    private AuctionNavigationView navigationView;

    public AuctionTitleVH(View itemView) {
        super(itemView);
        navigationView = (AuctionNavigationView) itemView;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final void bind(Context ctx, GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{ctx, info}, this, patchRedirect, false, 11494, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // No floor logging happens for this row, and info is passed on exactly as given.
        navigationView.bindData(info, false);
        navigationView.setNavigationListener(new AuctionTitleNavigationListener(this));
    }
}
