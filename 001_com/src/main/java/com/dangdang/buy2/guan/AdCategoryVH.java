/*
 * Shows a category ad floor in a list row whose whole item view is a GuanAdCategoryView: bind logs
 * the floor, hands the GuanInfo to that view and attaches a new CategoryClickForwarder built on
 * this holder.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.GuanAdCategoryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AdCategoryVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;

    private GuanAdCategoryView categoryView;

    public AdCategoryVH(View itemView) {
        super(itemView);
        // The cast needs the adapter to create this holder with a GuanAdCategoryView as the row
        // itself; any other view type throws ClassCastException here.
        categoryView = (GuanAdCategoryView) itemView;
    }

    @Override
    public final void bind(Context ctx, final GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{ctx, info}, this, patchRedirect, false, 11492, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (info == null) {
            return;
        }
        trackFloor(ctx, info.floorIdentification);
        categoryView.setInfo(info);
        categoryView.setListener(new CategoryClickForwarder(this));
    }

    @Override
    public final void recycle() {
    }
}
